/*
 * Builds and runs the edit form for one job application record. The left column holds the record's
 * own data and the advertised position. The right area shows the linked employer, placement site
 * and contact person with a photo, and below it a history table filtered to this record. The
 * constructor lays out the widgets, fills in localized texts and empties them, then fillForm
 * either loads a DataboxZeile or, for a new record, draws the next free number; writeToZeile
 * copies the widgets back into a row by fixed column index and appends a status history entry.
 * Input widgets report edits to the owning edit panel through TmListeners, while the web fields,
 * the filter field and the status combo report to this panel's feldeGeaendert. Linked records are
 * picked or edited in dialogs whose listeners end in fillArbeitgeber, fillVermittlung or
 * fillAnsprechpartner, which store the picked id, copy display columns and save at once; an id of
 * -1 marks a missing link.
 */
package alberix.bewerbung;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import alberix.ui.StarRating;
import alberix.tablepanel.TablePanel;
import alberix.dialog.listeners.FirmendatenDialog;
import alberix.company.TableFilterPanel;
import alberix.stammdaten.StammdatenDialog;
import alberix.stammdaten.TabellenPanel;
import alberix.photodialog.PhotoEditDialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

/**
 * Implements TmListenersInterface so that TmListeners can deliver change events, each tagged with
 * a numeric type, to feldeGeaendert and can query isFormInitialisiert. It also implements
 * InterfaceWaitCursor, and this panel is handed to DialogPrintPdf in printVerlauf and onSavePdf.
 */
public class BewerbungPanel2 extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static, so every instance shares it. Each constructor call overwrites it in initTexts with
     * the localized text for the key allgemein, which means it stays null until the first panel
     * has been built.
     */
    public static String allgemeinText;

    Controller controller;
    /**
     * Owning edit panel. Type 0 change events from every data widget go to it, and
     * fillArbeitgeber, fillVermittlung and fillAnsprechpartner cast it to BewerbungEditPanel to
     * save right after a link changes.
     */
    InterfacePanel_Edit editPanel;
    /**
     * Row currently shown. fillForm and writeToZeile both replace it with the row they receive. It
     * starts as the constructor argument, so for a new record it is null until writeToZeile runs.
     */
    private DataboxZeile zeile;
    /**
     * Database id of this application. fillForm overwrites it with the loaded row's id. The
     * history filter, new history entries, the number collision check and the contact dialogs all
     * key on it.
     */
    int id;

    /**
     * Timestamps in TmTimestamp text form. initTexts sets both to the current time, so a new
     * record shows its creation moment until fillForm replaces them with non-empty columns 0 and 2
     * of a loaded row.
     */
    private String createdStamp;
    private String updatedStamp;
    /**
     * Settings keys for the number prefix and the last used counter. They are built once, when the
     * class is initialized, by appending BewerbungPanel.bewerbungId, so a later change to that
     * value does not reach these keys.
     */
    public static String numPraefixKey = "num.praefix." + BewerbungPanel.bewerbungId;
    public static String numNummerKey = "num.nummer." + BewerbungPanel.bewerbungId;
    /**
     * Last counter value handed out. Only the new-record branch of fillForm sets it, and it is
     * written back to the numNummerKey setting right away.
     */
    private int nummerValue;

    boolean formInitialisiert = false; // wird erst nach vollständigem Aufbau auf true gesetzt
    /**
     * Short code of the selected status, taken from column 3 of status table 3712. It is stored in
     * column 7 of the record and in column 5 of each new history entry, and feldeGeaendert case 11
     * recomputes it whenever the combo changes.
     */
    String statusKuerzel = "";
    /**
     * Ids of the linked employer, placement site and contact, with -1 meaning none is linked.
     * updateButtonStates enables each Details button only when its id differs from -1. The contact
     * folder and add dialogs receive the employer and placement ids together with this record's
     * id.
     */
    private int arbeitgeberId = -1;
    private int vermittlungId = -1;
    private int ansprechpartnerId = -1;
    /**
     * Photo file name, relative to controller.getImageVerz(). An empty or null value makes
     * loadFoto clear the photo panel and stop without reading any file.
     */
    private String fotoPfad = "";
    /**
     * Wraps the five star buttons. The constructor creates it before registerListeners installs
     * its listener and before fillForm sets its value from column 8.
     */
    private StarRating starRating;

    /**
     * Table holding the history entries listed under the form. Each entry links back to its
     * application through column 7, which holds the application id; both addStatusEntry and
     * refreshFilter depend on that column.
     */
    static int statusTableId = 3711;
    /**
     * Table variant passed along with statusTableId to TmTabelle.setTabMod and to both
     * initEinstPopup calls in initTable.
     */
    static int tabellenVariante = 0;
    static int tabellenSpalte = 6;
    private static String statusIconPath = "16_16/status2_16.png";
    /**
     * Column indexes the free-text filter term is matched against. In rows written by
     * addStatusEntry these hold the status value (column 4) and the text placed in column 6.
     */
    private static List filterFelder = Arrays.asList(4, 6);

    /**
     * Filter conditions for the history table. initTable creates it, and each refreshFilter call
     * clears it and rebuilds it from the id and the filter text.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Model returned by TmTabelle.setTabMod in initTable. It is null before that, and
     * refreshTabelle returns without doing anything while it is null.
     */
    TabellenModell tabellenModell;

    /**
     * The call order matters. Widgets must exist before initTexts writes to them. starRating must
     * exist before registerListeners and fillForm use it. initTable must run after fillForm,
     * because fillForm may replace this.id and the history filter keys on it. A null zeile opens
     * the form for a new record with a freshly drawn number.
     */
    public BewerbungPanel2(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile zeile, int id) {
        initComponents();

        this.controller = controller;
        this.editPanel = editPanel;
        this.zeile = zeile;
        this.id = id;
        initTexts();
        // Built after initComponents because it needs the five star buttons created there, and
        // before registerListeners, which calls starRating.setListener.
        starRating = new StarRating(star1Button, star2Button, star3Button, star4Button, star5Button);
        registerListeners();

        // Either loads the given row or, when it is null, draws a new number. In both cases the
        // timestamp labels are filled here.
        fillForm(this.zeile);
        // Must follow fillForm so the first filter condition uses the final id. It also adds a
        // second set of action listeners to the add, delete and edit buttons.
        initTable();
        // Runs after fillForm so the zoom buttons reflect the loaded web addresses and the Details
        // buttons reflect the loaded link ids.
        updateButtonStates();

        // Set last, so change events fired while the widgets were still being filled can be told
        // apart from user edits through isFormInitialisiert.
        formInitialisiert = true;
    }

    /**
     * Replaces the layout texts with localized strings from controller.s, empties every input,
     * loads the four dictionary combos and stamps both timestamps with the current time; fillForm
     * then overwrites these for an existing record. The TitledBorder casts on the group panels
     * hold because initComponents gave each of them a border from
     * BorderFactory.createTitledBorder.
     */
    private void initTexts() {
        allgemeinText = controller.s("allgemein");

        ((TitledBorder) stammdatenPanel.getBorder()).setTitle(controller.s("stammdaten"));
        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        statusLabel.setText(controller.s("status") + ":");
        prioritaetLabel.setText(controller.s("prioritaet") + ":");

        ((TitledBorder) stellenPanel.getBorder()).setTitle(controller.s("stellenangebot"));
        initiativCheckBox.setText(controller.s("initiativbewerbung"));
        stellenBezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        fristLabel.setText(controller.s("frist") + ":");
        typLabel.setText(controller.s("typ") + ":");
        einsatzortLabel.setText(controller.s("einsatzort") + ":");
        gehaltLabel.setText(controller.s("gehalt") + ":");
        internetLabel.setText(controller.s("internetseite") + ":");
        beschreibungLabel.setText(controller.s("beschreibung") + ":");
        // The currency label shows the controller's currency sign in place of the fixed EUR set in
        // initComponents. getGehaltAnzeige appends the same sign.
        currencyLabel.setText(controller.getWaehrungszeichen());

        ((TitledBorder) arbeitgeberPanel.getBorder()).setTitle(controller.s("arbeitgeber"));
        arbeitgeberNummerLabel.setText(controller.s("nummer") + ":");
        arbeitgeberBezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        arbeitgeberWebLabel.setText(controller.s("internetseite") + ":");
        // The Details buttons keep only their icon; the localized word moves into the tooltip. The
        // same is done for the placement and contact Details buttons below.
        arbeitgeberDetailsButton.setText(null);
        arbeitgeberDetailsButton.setToolTipText(controller.s("details"));

        ((TitledBorder) vermittlungPanel.getBorder()).setTitle(controller.s("vermittlungsseite"));
        vermittlungNummerLabel.setText(controller.s("nummer") + ":");
        vermittlungBezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        vermittlungWebLabel.setText(controller.s("internetseite") + ":");
        vermittlungDetailsButton.setText(null);
        vermittlungDetailsButton.setToolTipText(controller.s("details"));

        ((TitledBorder) ansprechpartnerPanel.getBorder()).setTitle(controller.s("ansprechpartner"));
        ansprechpartnerNummerLabel.setText(controller.s("nummer") + ":");
        anredeLabel.setText(controller.s("anrede") + ":");
        name1Label.setText(controller.s("name1") + ":");
        name2Label.setText(controller.s("name2") + ":");
        name3Label.setText(controller.s("name3") + ":");
        firmaLabel.setText(controller.s("firma") + ":");
        emailLabel.setText(controller.s("e-mail") + ":");
        ansprechpartnerDetailsButton.setText(null);
        ansprechpartnerDetailsButton.setToolTipText(controller.s("details"));

        ((TitledBorder) fotoBorderPanel.getBorder()).setTitle(controller.s("ansprechpartner") + " - " + controller.s("foto"));

        ((TitledBorder) verlaufPanel.getBorder()).setTitle(controller.s("bewerbungsverlauf"));

        // The add button keeps visible text, while edit, delete, refresh, print, export, PDF and
        // settings show only icons with localized tooltips.
        addButton.setText(controller.s("notiz_hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        // Three leading spaces pad the filter label away from the PDF button in the toolbar row.
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        filterField.setText("");
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

        // Both stamps start equal, so a brand-new record shows the same moment as created and
        // changed.
        createdStamp = TmTimestamp.getCurTimeStamp();
        updatedStamp = createdStamp;

        nummerField.setText("");
        bezeichnungField.setText("");
        // Fills the status combo from column 2 of dictionary table 3712, variant 0. The loop then
        // preselects the first row whose column 4 is J and takes that row's column 3 as the short
        // code. If no row has J, nothing is preselected here and statusKuerzel keeps its empty
        // value.
        Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 3712, 0, 2);
        // The loop variable shadows the field zeile; the field is not touched here.
        for (DataboxZeile zeile : controller.getData().getTabelle(3712, 0).getZeilen()) {
            if (zeile.get(4).equals("J")) {
                TmUtils.setComboItem(zeile.get(2), statusCombo);
                statusKuerzel = zeile.get(3);
                break;
            }
        }
        initiativCheckBox.setSelected(false);
        gehaltField.setText("");

        // Deadline, type and location come from dictionary tables 3713, 3714 and 3715, each shown
        // through column 2. These are the same tables that openFristDialog, openTypDialog and
        // openEinsatzortDialog open for editing.
        Databox_Combobox.fillComboAusDatabox(controller, frist, 3713, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, typ, 3714, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, einsatzort, 3715, 0, 2);
        gehaltBetragField.setText("");
        internetField.setText("");
        beschreibungArea.setText("");
        TmTextArea.turnOffTabs(beschreibungArea);

        arbeitgeberNummerField.setText("");
        arbeitgeberBezeichnungField.setText("");
        arbeitgeberWebField.setText("");

        vermittlungNummerField.setText("");
        vermittlungBezeichnungField.setText("");
        vermittlungWebField.setText("");

        ansprechpartnerNummerField.setText("");
        anredeField.setText("");
        name1Field.setText("");
        name2Field.setText("");
        name3Field.setText("");
        firmaField.setText("");
        emailField.setText("");

        // Every input except the filter field gets the shared context menu, including the
        // display-only fields of the linked records.
        TmTextEdit.addKontextmenu(controller, nummerField);
        TmTextEdit.addKontextmenu(controller, bezeichnungField);
        TmTextEdit.addKontextmenu(controller, gehaltField);
        TmTextEdit.addKontextmenu(controller, gehaltBetragField);
        TmTextEdit.addKontextmenu(controller, internetField);
        TmTextEdit.addKontextmenu(controller, beschreibungArea);
        TmTextEdit.addKontextmenu(controller, arbeitgeberNummerField);
        TmTextEdit.addKontextmenu(controller, arbeitgeberBezeichnungField);
        TmTextEdit.addKontextmenu(controller, arbeitgeberWebField);
        TmTextEdit.addKontextmenu(controller, vermittlungNummerField);
        TmTextEdit.addKontextmenu(controller, vermittlungBezeichnungField);
        TmTextEdit.addKontextmenu(controller, vermittlungWebField);
        TmTextEdit.addKontextmenu(controller, ansprechpartnerNummerField);
        TmTextEdit.addKontextmenu(controller, anredeField);
        TmTextEdit.addKontextmenu(controller, name1Field);
        TmTextEdit.addKontextmenu(controller, name2Field);
        TmTextEdit.addKontextmenu(controller, name3Field);
        TmTextEdit.addKontextmenu(controller, firmaField);
        TmTextEdit.addKontextmenu(controller, emailField);

        // Employer, placement and contact fields are display-only. Their text changes only through
        // fillForm or through fillArbeitgeber, fillVermittlung and fillAnsprechpartner after a
        // pick or edit dialog, yet writeToZeile still copies their text into the row.
        TmTextEdit.setEnabled(arbeitgeberNummerField, false);
        TmTextEdit.setEnabled(arbeitgeberBezeichnungField, false);
        TmTextEdit.setEnabled(arbeitgeberWebField, false);
        TmTextEdit.setEnabled(vermittlungNummerField, false);
        TmTextEdit.setEnabled(vermittlungBezeichnungField, false);
        TmTextEdit.setEnabled(vermittlungWebField, false);
        TmTextEdit.setEnabled(ansprechpartnerNummerField, false);
        TmTextEdit.setEnabled(anredeField, false);
        TmTextEdit.setEnabled(name1Field, false);
        TmTextEdit.setEnabled(name2Field, false);
        TmTextEdit.setEnabled(name3Field, false);
        TmTextEdit.setEnabled(firmaField, false);
        TmTextEdit.setEnabled(emailField, false);

    }

    // Felder mit Daten füllen
    public void fillForm(DataboxZeile row) {

        // A null row means a new record, and its number comes from the stored counter rather than
        // from the rows. Example: prefix B, stored counter 41, and B42 already used by another
        // application gives nummerValue 43, so the form shows B43 and a name of the label, a space
        // and B43. The counter is written back before the record itself is saved, so a record
        // discarded after this still uses up its number.
        if (row == null) {
            String praefix = controller.getDBEinstellung(numPraefixKey);
            // A missing prefix setting becomes empty, and the number is then plain digits, e.g.
            // 42.
            if (praefix == null) {
                praefix = "";
            }

            // Incremented before the first check, so the stored setting always names the last
            // number handed out, not the next one.
            nummerValue = controller.getDBEinstellungInt(numNummerKey);
            nummerValue++;
            // Repeats until prefix plus counter matches the number column of no other application.
            // isNummerBelegt ignores the row whose id equals this.id.
            while (isNummerBelegt(praefix + nummerValue)) {
                nummerValue++;
            }

            controller.setDBEinstellung(numNummerKey, "" + nummerValue);

            nummerField.setText(praefix + nummerValue);
            bezeichnungField.setText(BewerbungPanel.bewerbungLabel + " " + praefix + nummerValue);

        } else {
            // A loaded row takes over both the id and the current row. Empty stamp columns keep
            // the current-time stamps set in initTexts.
            this.id = row.getId();
            zeile = row;

            if (!row.get(0).isEmpty()) {
                createdStamp = row.get(0);
            }
            if (!row.get(2).isEmpty()) {
                updatedStamp = row.get(2);
            }

        }
        // Reached in both branches. Each stamp is split into a localized date label and a time
        // label in the controller's long time format.
        createdDatumLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdStamp));
        createdZeitLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdStamp));
        updatedDatumLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedStamp));
        updatedZeitLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedStamp));

        // New records stop here. Apart from number and name, they keep the emptied fields and the
        // default status from initTexts.
        if (row == null) {
            return;
        }

        // The column layout is shared with writeToZeile: 4 number, 5 name, 6 status, 7 status
        // code, 8 stars, 9 check box, 10 to 16 position fields, 17 to 20 employer, 21 to 24
        // placement site, 25 to 32 contact, 33 photo file. Changing one side means changing the
        // other the same way.
        nummerField.setText(row.get(4));
        bezeichnungField.setText(row.get(5));
        // zeile equals row at this point. The status code is read from the row itself instead of
        // being looked up again in table 3712.
        TmUtils.setComboItem(zeile.get(6), statusCombo);

        statusKuerzel = zeile.get(7);
        starRating.setRatingFromText(zeile.get(8));
        TmUtils.setCheckboxItem(zeile.get(9), initiativCheckBox);

        gehaltField.setText(zeile.get(10));
        TmUtils.setComboItem(zeile.get(11), frist);
        TmUtils.setComboItem(zeile.get(12), typ);
        TmUtils.setComboItem(zeile.get(13), einsatzort);
        gehaltBetragField.setText(zeile.get(14));
        internetField.setText(zeile.get(15));
        beschreibungArea.setText(zeile.get(16));

        // Link ids are stored as text. TmUtils.pars gets -1 as its fallback, the same marker that
        // updateButtonStates and the onEdit methods treat as no link.
        arbeitgeberId = TmUtils.pars(zeile.get(17), -1);
        arbeitgeberNummerField.setText(zeile.get(18));
        arbeitgeberBezeichnungField.setText(zeile.get(19));
        arbeitgeberWebField.setText(zeile.get(20));

        vermittlungId = TmUtils.pars(zeile.get(21), -1);
        vermittlungNummerField.setText(zeile.get(22));
        vermittlungBezeichnungField.setText(zeile.get(23));
        vermittlungWebField.setText(zeile.get(24));

        ansprechpartnerId = TmUtils.pars(zeile.get(25), -1);
        ansprechpartnerNummerField.setText(zeile.get(26));
        anredeField.setText(zeile.get(27));
        name1Field.setText(zeile.get(28));
        name2Field.setText(zeile.get(29));
        name3Field.setText(zeile.get(30));
        firmaField.setText(zeile.get(31));
        emailField.setText(zeile.get(32));

        // Loaded straight away so the photo panel matches the contact that was just filled in.
        fotoPfad = zeile.get(33);
        loadFoto();

    }

    // ZeileObjekt mit Daten aus dem Formular befüllen
    public void writeToZeile(DataboxZeile row) {
        // Copies every form value into row using the fixed column layout of fillForm and keeps the
        // created stamp. It then appends a history entry for the current status. row becomes the
        // panel's current zeile, so later calls work on it.
        zeile = row;
        zeile.set(0, createdStamp);

        // Änderungszeitpunkt: bei leerem Feld der Erstellzeitpunkt, sonst die aktuelle Zeit
        if (zeile.get(2).isEmpty()) {
            // Example: a row that was never saved has an empty column 2, so its created and
            // changed stamps match. Every later save puts the current time into column 2.
            zeile.set(2, createdStamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }

        zeile.set(4, nummerField.getText());
        zeile.set(5, bezeichnungField.getText());
        // Stores the combo's displayed value, which matches column 2 of table 3712, the column
        // that fillForm and feldeGeaendert use to find it again.
        zeile.set(6, TmUtils.getComboValue(statusCombo));
        // Holds the code last set by fillForm, by the J preselection in initTexts, or by
        // feldeGeaendert case 11.
        zeile.set(7, statusKuerzel);
        // The row receives whatever StarRating.getRating returns; fillForm reads it back through
        // setRatingFromText.
        zeile.set(8, starRating.getRating());
        zeile.set(9, TmUtils.getCheckboxValue(initiativCheckBox));
        zeile.set(10, gehaltField.getText());
        zeile.set(11, TmUtils.getComboValue(frist));
        zeile.set(12, TmUtils.getComboValue(typ));
        zeile.set(13, TmUtils.getComboValue(einsatzort));
        zeile.set(14, gehaltBetragField.getText());
        zeile.set(15, internetField.getText());
        zeile.set(16, beschreibungArea.getText());
        // Link ids go in as int values, -1 when no record is linked. fillForm parses them back
        // from text with the same -1 fallback.
        zeile.set(17, arbeitgeberId);
        zeile.set(18, arbeitgeberNummerField.getText());
        zeile.set(19, arbeitgeberBezeichnungField.getText());
        zeile.set(20, arbeitgeberWebField.getText());
        zeile.set(21, vermittlungId);
        zeile.set(22, vermittlungNummerField.getText());
        zeile.set(23, vermittlungBezeichnungField.getText());
        zeile.set(24, vermittlungWebField.getText());
        zeile.set(25, ansprechpartnerId);
        zeile.set(26, ansprechpartnerNummerField.getText());
        zeile.set(27, anredeField.getText());
        zeile.set(28, name1Field.getText());
        zeile.set(29, name2Field.getText());
        zeile.set(30, name3Field.getText());
        zeile.set(31, firmaField.getText());
        zeile.set(32, emailField.getText());
        zeile.set(33, fotoPfad);

        // Runs on every save after the row is filled, so the history records the status chosen at
        // save time.
        addStatusEntry();
    }

    /**
     * Appends a row to the history table unless this application already has an entry with the
     * same status value, so each status shows up at most once per application. Example: saving
     * with status A, then B, then A again produces entries for A and B only, and the return to A
     * adds nothing.
     */
    private void addStatusEntry() {
        String statusValue = TmUtils.getComboValue(statusCombo);
        // An empty combo value records nothing.
        if (statusValue.isEmpty()) {
            return;
        }

        // An existing entry counts only when column 7 equals the id as text and column 4 equals
        // the status value. The loop variable shadows the field zeile without changing it.
        for (DataboxZeile zeile : controller.getData().getTabelle(statusTableId, 0).getZeilen()) {
            if (zeile.get(7).equals("" + id)) {
                if (zeile.get(4).equals(statusValue)) {
                    return;
                }
            }
        }

        // neuen Eintrag anfügen
        DataboxZeile z = controller.newDto();
        z.set(0, TmTimestamp.getCurTimeStamp());
        z.set(2, TmTimestamp.getCurTimeStamp());
        z.set(4, statusValue);
        z.set(5, statusKuerzel);
        z.set(6, controller.s("statusaenderungen"));
        z.set(7, id);

        // Added to the shared data held by the controller. refreshFilter then rebuilds the
        // conditions and reloads the table so the new entry shows.
        controller.getData().add(statusTableId, z);

        refreshFilter();

    }

    /**
     * Returns true unless a newly built FehlerMeldungController reports errors; in that case its
     * message is shown first and false is returned.
     */
    public boolean isEingabeOk() {
        FehlerMeldungController errorCon = new FehlerMeldungController(controller);

        if (errorCon.istFehlerhaft()) {
            errorCon.showFehlermeldung();
            return false;
        }

        return true;
    }

    /**
     * Type 0 events from every data widget go to the edit panel. The three web fields also send
     * type 5, and the filter field and status combo send 10 and 11 to this panel, matching the
     * cases in feldeGeaendert; a new code here needs a matching case there.
     */
    private void registerListeners() {
        TmListeners.initListener(editPanel, nummerField, 0);
        TmListeners.initListener(editPanel, bezeichnungField, 0);
        TmListeners.initListener(editPanel, statusCombo, 0);
        TmListeners.initListener(editPanel, initiativCheckBox, 0);
        TmListeners.initListener(editPanel, gehaltField, 0);
        TmListeners.initListener(editPanel, frist, 0);
        TmListeners.initListener(editPanel, typ, 0);
        TmListeners.initListener(editPanel, einsatzort, 0);
        TmListeners.initListener(editPanel, gehaltBetragField, 0);
        TmListeners.initListener(editPanel, internetField, 0);
        TmListeners.initListener(editPanel, beschreibungArea, 0);

        TmListeners.initListener(editPanel, arbeitgeberNummerField, 0);
        TmListeners.initListener(editPanel, arbeitgeberBezeichnungField, 0);
        TmListeners.initListener(editPanel, arbeitgeberWebField, 0);

        TmListeners.initListener(editPanel, vermittlungNummerField, 0);
        TmListeners.initListener(editPanel, vermittlungBezeichnungField, 0);
        TmListeners.initListener(editPanel, vermittlungWebField, 0);

        TmListeners.initListener(editPanel, ansprechpartnerNummerField, 0);
        TmListeners.initListener(editPanel, anredeField, 0);
        TmListeners.initListener(editPanel, name1Field, 0);
        TmListeners.initListener(editPanel, name2Field, 0);
        TmListeners.initListener(editPanel, name3Field, 0);
        TmListeners.initListener(editPanel, firmaField, 0);
        TmListeners.initListener(editPanel, emailField, 0);

        // Type 5 makes feldeGeaendert re-evaluate the zoom buttons whenever a web address is typed
        // or cleared.
        TmListeners.initListener(this, internetField, 5);
        TmListeners.initListener(this, arbeitgeberWebField, 5);
        TmListeners.initListener(this, vermittlungWebField, 5);

        // Type 10 reapplies the history filter on each change of the filter text, without needing
        // Enter.
        TmListeners.initListener(this, filterField, 10);
        TmListeners.initListener(this, statusCombo, 11);

        // StarRatingListener receives this panel; it is installed after starRating exists.
        starRating.setListener(new StarRatingListener(this));

        // A double-click on a history row is wired to the edit button through TmTabelle.
        TmTabelle.setDoppelClick_Event(zeilenTabelle, editButton);
    }

    /**
     * Scans every row of the applications table for the given text in column
     * BewerbungPanel.nummerSpalte. A match counts only when it belongs to a row with a different
     * id, so an existing record never collides with its own number. An empty table yields false.
     */
    private boolean isNummerBelegt(String neueNummer) {
        for (DataboxZeile zeile : controller.getData().getTabelle(BewerbungPanel.bewerbungId, 0).getZeilen()) {
            if (zeile.get(BewerbungPanel.nummerSpalte).equals(neueNummer)) {
                if (zeile.getId() != id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Layout code for the whole form. Placeholder texts such as jTextField2 and the Item combo
        // models are overwritten by initTexts. Each action listener here is a small class that
        // receives this panel.
        radioGroupA = new ButtonGroup();
        radioGroupB = new ButtonGroup();
        leftPanel = new JPanel();
        stammdatenPanel = new JPanel();
        createdLabel = new JLabel();
        updatedLabel = new JLabel();
        nummerLabel = new JLabel();
        bezeichnungLabel = new JLabel();
        createdDatumLabel = new JLabel();
        createdZeitLabel = new JLabel();
        updatedDatumLabel = new JLabel();
        updatedZeitLabel = new JLabel();
        nummerField = new JTextField();
        bezeichnungField = new JTextField();
        statusCombo = new JComboBox<>();
        statusLabel = new JLabel();
        prioritaetLabel = new JLabel();
        starPanel = new JPanel();
        star1Button = new JButton();
        star2Button = new JButton();
        star3Button = new JButton();
        star4Button = new JButton();
        star5Button = new JButton();
        statusFolderButton = new JButton();
        stellenPanel = new JPanel();
        stellenBezeichnungLabel = new JLabel();
        fristLabel = new JLabel();
        typLabel = new JLabel();
        einsatzortLabel = new JLabel();
        gehaltLabel = new JLabel();
        internetLabel = new JLabel();
        beschreibungLabel = new JLabel();
        gehaltField = new JTextField();
        initiativCheckBox = new JCheckBox();
        frist = new JComboBox<>();
        stellenFolderButton1 = new JButton();
        typ = new JComboBox<>();
        stellenFolderButton2 = new JButton();
        einsatzort = new JComboBox<>();
        stellenFolderButton3 = new JButton();
        gehaltBetragField = new JTextField();
        currencyLabel = new JLabel();
        internetField = new JTextField();
        beschreibungScroll = new JScrollPane();
        beschreibungArea = new JTextArea();
        stellenZoomButton = new JButton();
        verlaufPanel = new JPanel();
        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScroll = new JScrollPane();
        zeilenTabelle = new JTable();
        zeilenAnzahlLabel = new JLabel();
        settingsButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        printButton = new JButton();
        exportButton = new JButton();
        pdfButton = new JButton();
        refreshButton = new JButton();
        rightPanel = new JPanel();
        arbeitgeberVermittlungPanel = new JPanel();
        arbeitgeberPanel = new JPanel();
        arbeitgeberNummerLabel = new JLabel();
        arbeitgeberNummerField = new JTextField();
        arbeitgeberBezeichnungLabel = new JLabel();
        arbeitgeberBezeichnungField = new JTextField();
        arbeitgeberWebLabel = new JLabel();
        arbeitgeberWebField = new JTextField();
        arbeitgeberAddButton = new JButton();
        arbeitgeberFolderButton = new JButton();
        arbeitgeberZoomButton = new JButton();
        arbeitgeberDetailsButton = new JButton();
        vermittlungPanel = new JPanel();
        vermittlungNummerLabel = new JLabel();
        vermittlungBezeichnungLabel = new JLabel();
        vermittlungWebLabel = new JLabel();
        vermittlungNummerField = new JTextField();
        vermittlungBezeichnungField = new JTextField();
        vermittlungWebField = new JTextField();
        vermittlungAddButton = new JButton();
        vermittlungFolderButton = new JButton();
        vermittlungZoomButton = new JButton();
        vermittlungDetailsButton = new JButton();
        ansprechpartnerContainer = new JPanel();
        ansprechpartnerPanel = new JPanel();
        ansprechpartnerNummerLabel = new JLabel();
        anredeLabel = new JLabel();
        name1Label = new JLabel();
        name2Label = new JLabel();
        name3Label = new JLabel();
        firmaLabel = new JLabel();
        emailLabel = new JLabel();
        ansprechpartnerNummerField = new JTextField();
        anredeField = new JTextField();
        name1Field = new JTextField();
        name2Field = new JTextField();
        name3Field = new JTextField();
        firmaField = new JTextField();
        emailField = new JTextField();
        ansprechpartnerFolderButton = new JButton();
        ansprechpartnerAddButton = new JButton();
        ansprechpartnerDetailsButton = new JButton();
        fotoContainer = new JPanel();
        fotoBorderPanel = new JPanel();
        fotoPanel = new JPanel();

        // Titled borders created here are what initTexts later casts to TitledBorder to give them
        // localized titles.
        stammdatenPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        nummerLabel.setText("Nummer:");

        bezeichnungLabel.setText("Bezeichnung:");

        createdDatumLabel.setText("jLabel4");

        createdZeitLabel.setText("jLabel6");

        updatedDatumLabel.setText("jLabel14");

        updatedZeitLabel.setText("jLabel15");

        nummerField.setText("jTextField2");

        bezeichnungField.setText("jTextField1");

        // Placeholder model; initTexts refills the combo from table 3712.
        statusCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusLabel.setText("Status:");

        prioritaetLabel.setText("Priorität:");

        // Five star buttons sit side by side in a one-row grid. All start with the same outline
        // icon and are handed to StarRating in the constructor.
        starPanel.setLayout(new GridLayout(1, 5));

        // A leading slash makes getResource resolve the icon from the classpath root. Border,
        // content area and focus painting are switched off so only the icon shows, with a hand
        // cursor over it.
        star1Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star1Button.setBorder(null);
        star1Button.setBorderPainted(false);
        star1Button.setContentAreaFilled(false);
        star1Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star1Button.setFocusPainted(false);
        star1Button.addMouseListener(new Star1MouseListener(this));
        starPanel.add(star1Button);

        star2Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star2Button.setBorder(null);
        star2Button.setBorderPainted(false);
        star2Button.setContentAreaFilled(false);
        star2Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star2Button.setFocusPainted(false);
        star2Button.addMouseListener(new Star2MouseListener(this));
        starPanel.add(star2Button);

        star3Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star3Button.setBorder(null);
        star3Button.setBorderPainted(false);
        star3Button.setContentAreaFilled(false);
        star3Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star3Button.setFocusPainted(false);
        star3Button.addMouseListener(new Star3MouseListener(this));
        starPanel.add(star3Button);

        star4Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star4Button.setBorder(null);
        star4Button.setBorderPainted(false);
        star4Button.setContentAreaFilled(false);
        star4Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star4Button.setFocusPainted(false);
        star4Button.addMouseListener(new Star4MouseListener(this));
        starPanel.add(star4Button);

        star5Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star5Button.setBorder(null);
        star5Button.setBorderPainted(false);
        star5Button.setContentAreaFilled(false);
        star5Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star5Button.setFocusPainted(false);
        star5Button.addMouseListener(new Star5MouseListener(this));
        starPanel.add(star5Button);

        statusFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        statusFolderButton.addActionListener(new StatusDialogAction(this));

        // Master data rows: right-aligned labels in one column and fields in the other. The status
        // combo stretches, with a 28 px folder button beside it. The number field is fixed at 90
        // px and the star strip at 165 px wide.
        GroupLayout stammdatenLayout = new GroupLayout(stammdatenPanel);
        stammdatenPanel.setLayout(stammdatenLayout);
        stammdatenLayout.setHorizontalGroup(
            stammdatenLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stammdatenLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stammdatenLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(prioritaetLabel)
                    .addComponent(bezeichnungLabel)
                    .addComponent(nummerLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel)
                    .addComponent(statusLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(stammdatenLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(bezeichnungField)
                    .addGroup(stammdatenLayout.createSequentialGroup()
                        .addComponent(statusCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(statusFolderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addGroup(stammdatenLayout.createSequentialGroup()
                        .addGroup(stammdatenLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(stammdatenLayout.createSequentialGroup()
                                .addComponent(createdDatumLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdZeitLabel))
                            .addGroup(stammdatenLayout.createSequentialGroup()
                                .addComponent(updatedDatumLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedZeitLabel))
                            .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(starPanel, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Baseline groups keep each label level with its field text. The star strip row is fixed
        // at 33 px high, and the trailing container gap absorbs extra height.
        stammdatenLayout.setVerticalGroup(
            stammdatenLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stammdatenLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(stammdatenLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdDatumLabel)
                    .addComponent(createdZeitLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stammdatenLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(updatedLabel)
                    .addComponent(updatedDatumLabel)
                    .addComponent(updatedZeitLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stammdatenLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stammdatenLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(stammdatenLayout.createSequentialGroup()
                        .addGroup(stammdatenLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(bezeichnungLabel)
                            .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(stammdatenLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusLabel)))
                    .addComponent(statusFolderButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stammdatenLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(prioritaetLabel)
                    .addComponent(starPanel, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Position block. Its first row under the Bezeichnung label is gehaltField, which fillForm
        // and writeToZeile map to column 10.
        stellenPanel.setBorder(BorderFactory.createTitledBorder("Stellenausschreibung"));

        stellenBezeichnungLabel.setText("Bezeichnung:");

        fristLabel.setText("Frist:");

        typLabel.setText("Typ:");

        einsatzortLabel.setText("Einsatzort:");

        gehaltLabel.setText("Gehalt:");

        internetLabel.setText("Internet-Seite:");

        beschreibungLabel.setText("Beschreibung:");

        gehaltField.setText("jTextField3");

        initiativCheckBox.setText("Initiativbewerbung");

        frist.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        stellenFolderButton1.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        stellenFolderButton1.addActionListener(new FristFolderAction(this));

        typ.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        stellenFolderButton2.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        stellenFolderButton2.addActionListener(new TypFolderAction(this));

        einsatzort.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        stellenFolderButton3.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        stellenFolderButton3.addActionListener(new EinsatzortFolderAction(this));

        gehaltBetragField.setText("jTextField4");

        currencyLabel.setText("EUR");

        internetField.setText("jTextField5");

        // The wrapping description area uses the text field font so it matches the single-line
        // inputs. Its scroll pane is given 104 px of preferred height and all extra vertical space
        // in this block.
        beschreibungArea.setColumns(20);
        beschreibungArea.setFont(UIManager.getFont("TextField.font"));
        beschreibungArea.setLineWrap(true);
        beschreibungArea.setRows(1);
        beschreibungArea.setWrapStyleWord(true);
        beschreibungScroll.setViewportView(beschreibungArea);

        stellenZoomButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        stellenZoomButton.addActionListener(new InternetZoomAction(this));

        GroupLayout stellenLayout = new GroupLayout(stellenPanel);
        stellenPanel.setLayout(stellenLayout);
        // Deadline, type and location combos stretch beside a trailing column of 28 px folder
        // buttons. The salary amount field is fixed at 100 px with the currency label after it.
        stellenLayout.setHorizontalGroup(
            stellenLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stellenLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stellenLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(beschreibungLabel)
                    .addComponent(internetLabel)
                    .addComponent(gehaltLabel)
                    .addComponent(einsatzortLabel)
                    .addComponent(typLabel)
                    .addComponent(fristLabel)
                    .addComponent(stellenBezeichnungLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(stellenLayout.createSequentialGroup()
                        .addGroup(stellenLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(einsatzort, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(typ, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(frist, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(stellenLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(stellenFolderButton1, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stellenFolderButton2, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stellenFolderButton3, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(initiativCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(gehaltField)
                    .addComponent(beschreibungScroll, GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE)
                    .addGroup(stellenLayout.createSequentialGroup()
                        .addComponent(gehaltBetragField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(currencyLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(stellenLayout.createSequentialGroup()
                        .addComponent(internetField)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(stellenZoomButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The check box row comes first, above the label rows, so the position block starts with
        // the check box.
        stellenLayout.setVerticalGroup(
            stellenLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(stellenLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(initiativCheckBox)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(stellenBezeichnungLabel)
                    .addComponent(gehaltField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(stellenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(frist, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(fristLabel))
                    .addComponent(stellenFolderButton1))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(stellenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(typ, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(typLabel))
                    .addComponent(stellenFolderButton2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(stellenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(einsatzort, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(einsatzortLabel))
                    .addComponent(stellenFolderButton3))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(gehaltLabel)
                    .addComponent(gehaltBetragField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(stellenLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(internetLabel)
                        .addComponent(internetField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addComponent(stellenZoomButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(stellenLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(stellenLayout.createSequentialGroup()
                        .addComponent(beschreibungLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(beschreibungScroll, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The left column stacks master data at its preferred height above the position block,
        // which takes all remaining height.
        GroupLayout leftLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftLayout);
        leftLayout.setHorizontalGroup(
            leftLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(leftLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(leftLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(stellenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(stammdatenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                )
        );
        leftLayout.setVerticalGroup(
            leftLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(leftLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stammdatenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(stellenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        verlaufPanel.setBorder(BorderFactory.createTitledBorder("Bewerbungsverlauf"));

        // The note button gets NotizButtonAction here and AddRowAction in initTable. Swing
        // notifies every registered listener on each click, and the delete and edit buttons
        // likewise get one listener here and one in initTable.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Notiz hinzufügen");
        addButton.setToolTipText("");
        addButton.setName("");
        addButton.addActionListener(new NotizButtonAction(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteButtonAction(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new EditButtonAction(this));

        // Four empty placeholder rows. initTable later hands this table to TmTabelle.setTabMod.
        // The 20 px row height is set here.
        zeilenTabelle.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        zeilenTabelle.setRowHeight(20);
        tableScroll.setViewportView(zeilenTabelle);

        // Row count label, rewritten as [n] by initTable and refreshTabelle.
        zeilenAnzahlLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonAction(this));

        filterLabel.setText("Filter:");

        filterField.setText("jTextField1");

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        // The print button is pinned to 57 by 33 px through all three size hints.
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintAction(this));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportTableAction(this));

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfAction(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new RefreshAction(this));

        // toolbarPanel holds both the button row and the history table under it. The filter field
        // is fixed at 128 px, and a stretching gap pushes the row count and settings button to the
        // right edge.
        GroupLayout buttonLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(buttonLayout);
        buttonLayout.setHorizontalGroup(
            buttonLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(tableScroll)
                    .addGroup(buttonLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(zeilenAnzahlLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Buttons sit in a 33 px band 14 px below the border. The table below starts at zero
        // preferred height and takes all remaining vertical space.
        buttonLayout.setVerticalGroup(
            buttonLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, buttonLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(buttonLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(buttonLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(buttonLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(zeilenAnzahlLabel)))
                    .addGroup(buttonLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGroup(buttonLayout.createSequentialGroup()
                            .addGap(5, 5, 5)
                            .addGroup(buttonLayout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(filterLabel)
                                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(Alignment.TRAILING, buttonLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addContainerGap())
        );

        // verlaufPanel only wraps toolbarPanel so it can carry the titled border.
        GroupLayout verlaufLayout = new GroupLayout(verlaufPanel);
        verlaufPanel.setLayout(verlaufLayout);
        verlaufLayout.setHorizontalGroup(
            verlaufLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        verlaufLayout.setVerticalGroup(
            verlaufLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The right area splits into three equal columns, filled in the order they are added
        // below: employer over placement site, then contact person, then photo.
        rightPanel.setLayout(new GridLayout(1, 3));

        arbeitgeberPanel.setBorder(BorderFactory.createTitledBorder("Arbeitgeber"));

        arbeitgeberNummerLabel.setText("Nummer:");

        arbeitgeberNummerField.setText("jTextField6");

        arbeitgeberBezeichnungLabel.setText("Bezeichnung:");

        arbeitgeberBezeichnungField.setText("jTextField7");

        arbeitgeberWebLabel.setText("Webseite:");

        arbeitgeberWebField.setText("jTextField8");

        arbeitgeberAddButton.setIcon(new ImageIcon(getClass().getResource("/16_16/add2_16.png"))); // NOI18N
        arbeitgeberAddButton.addActionListener(new ArbeitgeberAddAction(this));

        arbeitgeberFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        arbeitgeberFolderButton.addActionListener(new ArbeitgeberFolderAction(this));

        arbeitgeberZoomButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        arbeitgeberZoomButton.addActionListener(new ArbeitgeberZoomAction(this));

        arbeitgeberDetailsButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        arbeitgeberDetailsButton.setText("Details");
        arbeitgeberDetailsButton.addActionListener(new ArbeitgeberDetailsAction(this));

        // Employer rows: the number field may shrink to 1 px and stretches, followed by the 28 px
        // folder and add buttons and the Details button. The web field has the 28 px zoom button
        // beside it.
        GroupLayout arbeitgeberLayout = new GroupLayout(arbeitgeberPanel);
        arbeitgeberPanel.setLayout(arbeitgeberLayout);
        arbeitgeberLayout.setHorizontalGroup(
            arbeitgeberLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(arbeitgeberLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(arbeitgeberWebLabel)
                    .addComponent(arbeitgeberBezeichnungLabel)
                    .addComponent(arbeitgeberNummerLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(arbeitgeberLayout.createSequentialGroup()
                        .addComponent(arbeitgeberNummerField, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(arbeitgeberFolderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(arbeitgeberAddButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(arbeitgeberDetailsButton))
                    .addGroup(arbeitgeberLayout.createSequentialGroup()
                        .addComponent(arbeitgeberWebField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(arbeitgeberZoomButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addComponent(arbeitgeberBezeichnungField))
                .addContainerGap())
        );
        arbeitgeberLayout.setVerticalGroup(
            arbeitgeberLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(arbeitgeberLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(arbeitgeberNummerLabel)
                            .addComponent(arbeitgeberNummerField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addComponent(arbeitgeberAddButton)
                        .addComponent(arbeitgeberFolderButton))
                    .addComponent(arbeitgeberDetailsButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(arbeitgeberBezeichnungLabel)
                    .addComponent(arbeitgeberBezeichnungField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(arbeitgeberLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(arbeitgeberWebLabel)
                        .addComponent(arbeitgeberWebField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addComponent(arbeitgeberZoomButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placement site block; it mirrors the employer block field for field.
        vermittlungPanel.setBorder(BorderFactory.createTitledBorder("Vermittlungsseite"));

        vermittlungNummerLabel.setText("Nummer:");

        vermittlungBezeichnungLabel.setText("Bezeichnung:");

        vermittlungWebLabel.setText("Webseite:");

        vermittlungNummerField.setText("jTextField11");

        vermittlungBezeichnungField.setText("jTextField12");

        vermittlungWebField.setText("jTextField13");

        vermittlungAddButton.setIcon(new ImageIcon(getClass().getResource("/16_16/add2_16.png"))); // NOI18N
        vermittlungAddButton.addActionListener(new VermittlungAddAction(this));

        vermittlungFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        vermittlungFolderButton.addActionListener(new VermittlungFolderAction(this));

        vermittlungZoomButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        vermittlungZoomButton.addActionListener(new VermittlungZoomAction(this));

        vermittlungDetailsButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        vermittlungDetailsButton.setText("Details");
        vermittlungDetailsButton.addActionListener(new VermittlungDetailsAction(this));

        // Web row first in the horizontal group and number row second; the vertical group still
        // places the number row on top.
        GroupLayout vermittlungLayout = new GroupLayout(vermittlungPanel);
        vermittlungPanel.setLayout(vermittlungLayout);
        vermittlungLayout.setHorizontalGroup(
            vermittlungLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(vermittlungLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(vermittlungLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(vermittlungWebLabel)
                    .addComponent(vermittlungBezeichnungLabel)
                    .addComponent(vermittlungNummerLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(vermittlungLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(vermittlungLayout.createSequentialGroup()
                        .addComponent(vermittlungWebField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(vermittlungZoomButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addGroup(vermittlungLayout.createSequentialGroup()
                        .addComponent(vermittlungNummerField, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(vermittlungFolderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(vermittlungAddButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(vermittlungDetailsButton))
                    .addComponent(vermittlungBezeichnungField))
                .addContainerGap())
        );
        vermittlungLayout.setVerticalGroup(
            vermittlungLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(vermittlungLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(vermittlungLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(vermittlungLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(vermittlungLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(vermittlungNummerLabel)
                            .addComponent(vermittlungNummerField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addComponent(vermittlungAddButton)
                        .addComponent(vermittlungFolderButton))
                    .addComponent(vermittlungDetailsButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(vermittlungLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(vermittlungBezeichnungLabel)
                    .addComponent(vermittlungBezeichnungField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(vermittlungLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(vermittlungLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(vermittlungWebLabel)
                        .addComponent(vermittlungWebField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addComponent(vermittlungZoomButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Employer and placement blocks keep their preferred heights, stacked, with any spare
        // height left as a gap at the bottom.
        GroupLayout arbeitgeberVermittlungLayout = new GroupLayout(arbeitgeberVermittlungPanel);
        arbeitgeberVermittlungPanel.setLayout(arbeitgeberVermittlungLayout);
        arbeitgeberVermittlungLayout.setHorizontalGroup(
            arbeitgeberVermittlungLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(arbeitgeberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(vermittlungPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        arbeitgeberVermittlungLayout.setVerticalGroup(
            arbeitgeberVermittlungLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(arbeitgeberVermittlungLayout.createSequentialGroup()
                .addComponent(arbeitgeberPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(vermittlungPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        rightPanel.add(arbeitgeberVermittlungPanel);

        // Contact block: number row with folder, add and Details buttons, then six display-only
        // rows for salutation, three name lines, company and e-mail.
        ansprechpartnerPanel.setBorder(BorderFactory.createTitledBorder("Ansprechpartner"));

        ansprechpartnerNummerLabel.setText("Nummer:");

        anredeLabel.setText("Anrede:");

        name1Label.setText("Name1:");

        name2Label.setText("Name2:");

        name3Label.setText("Name3:");

        firmaLabel.setText("Firma:");

        emailLabel.setText("E-Mail:");

        ansprechpartnerNummerField.setText("jTextField9");

        anredeField.setText("jTextField10");
        anredeField.addActionListener(new AnredeFieldAction(this));

        name1Field.setText("jTextField14");

        name2Field.setText("jTextField15");

        name3Field.setText("jTextField16");

        firmaField.setText("jTextField17");

        emailField.setText("jTextField18");

        ansprechpartnerFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        ansprechpartnerFolderButton.addActionListener(new AnsprechpartnerFolderAction(this));

        ansprechpartnerAddButton.setIcon(new ImageIcon(getClass().getResource("/16_16/add2_16.png"))); // NOI18N
        ansprechpartnerAddButton.addActionListener(new AnsprechpartnerAddAction(this));

        ansprechpartnerDetailsButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        ansprechpartnerDetailsButton.setText("Details");
        ansprechpartnerDetailsButton.addActionListener(new AnsprechpartnerDetailsAction(this));

        // The contact number field prefers 62 px and stretches; the other six fields fill the full
        // column width.
        GroupLayout ansprechpartnerLayout = new GroupLayout(ansprechpartnerPanel);
        ansprechpartnerPanel.setLayout(ansprechpartnerLayout);
        ansprechpartnerLayout.setHorizontalGroup(
            ansprechpartnerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(ansprechpartnerLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(emailLabel)
                    .addComponent(firmaLabel)
                    .addComponent(name3Label)
                    .addComponent(name2Label)
                    .addComponent(name1Label)
                    .addComponent(anredeLabel)
                    .addComponent(ansprechpartnerNummerLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(ansprechpartnerLayout.createSequentialGroup()
                        .addComponent(ansprechpartnerNummerField, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ansprechpartnerFolderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ansprechpartnerAddButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(ansprechpartnerDetailsButton))
                    .addComponent(anredeField)
                    .addComponent(name1Field)
                    .addComponent(name2Field)
                    .addComponent(name3Field)
                    .addComponent(firmaField)
                    .addComponent(emailField))
                .addContainerGap())
        );
        // A fixed 19 px top gap and a bottom gap of at least 39 px frame the contact rows.
        ansprechpartnerLayout.setVerticalGroup(
            ansprechpartnerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(ansprechpartnerLayout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(ansprechpartnerNummerLabel)
                        .addComponent(ansprechpartnerNummerField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addComponent(ansprechpartnerFolderButton)
                    .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(ansprechpartnerDetailsButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(ansprechpartnerAddButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(anredeLabel)
                    .addComponent(anredeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(name1Label)
                    .addComponent(name1Field, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(name2Label)
                    .addComponent(name2Field, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(name3Label)
                    .addComponent(name3Field, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(firmaLabel)
                    .addComponent(firmaField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(ansprechpartnerLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(emailLabel)
                    .addComponent(emailField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(39, Short.MAX_VALUE))
        );

        // The container adds a left gap only, so the contact border lines up with the other grid
        // columns.
        GroupLayout ansprechpartnerContainerLayout = new GroupLayout(ansprechpartnerContainer);
        ansprechpartnerContainer.setLayout(ansprechpartnerContainerLayout);
        ansprechpartnerContainerLayout.setHorizontalGroup(
            ansprechpartnerContainerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(ansprechpartnerContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ansprechpartnerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        ansprechpartnerContainerLayout.setVerticalGroup(
            ansprechpartnerContainerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(ansprechpartnerContainerLayout.createSequentialGroup()
                .addComponent(ansprechpartnerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        rightPanel.add(ansprechpartnerContainer);

        // A one-cell grid makes fotoPanel fill the titled border completely.
        fotoBorderPanel.setBorder(BorderFactory.createTitledBorder("Ansprechpartner - Foto"));
        fotoBorderPanel.setLayout(new GridLayout(1, 1));

        // Caps the photo area at 294 px high. loadFoto replaces this panel's GroupLayout with a
        // BorderLayout before adding the image.
        fotoPanel.setMaximumSize(new Dimension(32767, 294));

        GroupLayout fotoPanelLayout = new GroupLayout(fotoPanel);
        fotoPanel.setLayout(fotoPanelLayout);
        fotoPanelLayout.setHorizontalGroup(
            fotoPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 357, Short.MAX_VALUE)
        );
        fotoPanelLayout.setVerticalGroup(
            fotoPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 294, Short.MAX_VALUE)
        );

        fotoBorderPanel.add(fotoPanel);

        GroupLayout fotoContainerLayout = new GroupLayout(fotoContainer);
        fotoContainer.setLayout(fotoContainerLayout);
        fotoContainerLayout.setHorizontalGroup(
            fotoContainerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(fotoContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fotoBorderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        fotoContainerLayout.setVerticalGroup(
            fotoContainerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(fotoContainerLayout.createSequentialGroup()
                .addComponent(fotoBorderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        rightPanel.add(fotoContainer);

        // Top level: the left column at its preferred width, an 18 px gap, then the right grid
        // above the history panel. The left column spans the full height, the right grid keeps its
        // preferred height, and the history panel takes the rest.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(verlaufPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rightPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(verlaufPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the dictionary editor for deadline table 3713, variant 0, in a 550 by 600 dialog with
     * the detail panel hidden. FristComboUpdater, bound to this panel, is handed to the dialog.
     * The type and location methods below follow the same pattern with their own title key, table
     * and updater.
     */
    void openFristDialog(ActionEvent event) {
        InterfacePanelEinstellungen_Detail panel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("frist"), 3713, 0, null);

        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new FristComboUpdater(this));
        dialog.setVisible(true);
    }

    /**
     * Same as openFristDialog, for type table 3714 with TypComboUpdater.
     */
    void openTypDialog(ActionEvent event) {
        InterfacePanelEinstellungen_Detail panel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("typ"), 3714, 0, null);

        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new TypComboUpdater(this));
        dialog.setVisible(true);
    }

    /**
     * Same as openFristDialog, for location table 3715 with EinsatzortComboUpdater.
     */
    void openEinsatzortDialog(ActionEvent event) {
        InterfacePanelEinstellungen_Detail panel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("einsatzort"), 3715, 0, null);

        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new EinsatzortComboUpdater(this));
        dialog.setVisible(true);
    }

    void onStar1MouseEntered(MouseEvent event) {

    }

    void onStar2MouseEntered(MouseEvent event) {

    }

    void onStar3MouseEntered(MouseEvent event) {
    }

    void onStar4MouseEntered(MouseEvent event) {
    }

    void onStar5MouseEntered(MouseEvent event) {

    }

    void onStar1MouseExited(MouseEvent event) {

    }

    void onStar2MouseExited(MouseEvent event) {

    }

    void onStar3MouseExited(MouseEvent event) {

    }

    void onStar4MouseExited(MouseEvent event) {

    }

    void onStar5MouseExited(MouseEvent event) {

    }

    /**
     * Edits status table 3712 through the colour-status detail panel, using table variant 1.
     * Refresh, PDF, export, print and the second filter are hidden, and the dialog is 700 by 600
     * with StatusComboUpdater as its callback.
     */
    void openStatusDialog(ActionEvent event) {
        PE_TAB_Dict_FarbStatus_Detail panel = new PE_TAB_Dict_FarbStatus_Detail(controller,
                controller.s("status"), controller.s("status"), 3712, "16_16/laender16.png");

        PanelEinstellungListeConfig config = panel.getConfig();

        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);

        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);

        config.setFilter2Hide(true);

        config.setDialogSize(new Dimension(700, 600));

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new StatusComboUpdater(this));
        dialog.setVisible(true);
    }

    void onAdd(ActionEvent event) {
    }

    void onDelete(ActionEvent event) {
    }

    void onEdit(ActionEvent event) {
    }

    void onSettings(ActionEvent event) {
    }

    /**
     * Prints the history table as currently filtered, titled with the localized history word; this
     * panel is passed to the dialog.
     */
    void printVerlauf(ActionEvent event) {
        DialogPrintPdf dialog = new DialogPrintPdf(controller, zeilenTabelle, controller.s("bewerbungsverlauf"), this);
        dialog.drucken();
    }

    /**
     * The default file name is the localized history word, a space and today's date from TmDatum.
     */
    void exportVerlauf(ActionEvent event) {
        String defaultFilename = controller.s("bewerbungsverlauf") + " " + TmDatum.getCurDatum(controller);

        TmExportTabelle.export(controller, zeilenTabelle, defaultFilename);
    }

    /**
     * Same dialog setup as printVerlauf, but saves the table as a PDF file instead of printing it.
     */
    final void onSavePdf(ActionEvent event) {
        DialogPrintPdf dialog = new DialogPrintPdf(controller, zeilenTabelle, controller.s("bewerbungsverlauf"), this);

        dialog.speichernAlsPdf();
    }

    /**
     * Clears the filter text and rebuilds the conditions, so all history rows of this application
     * show again.
     */
    final void onResetFilter(ActionEvent event) {
        filterField.setText("");
        refreshFilter();
    }

    /**
     * Opened with null where onEditArbeitgeber passes an existing row. ArbeitgeberAddedListener,
     * bound to this panel, receives the dialog's result.
     */
    final void onAddArbeitgeber(ActionEvent event) {
        FirmendatenDialog dialog = new FirmendatenDialog(controller, null, new ArbeitgeberAddedListener(this));
        dialog.setVisible(true);
    }

    /**
     * A TableFilterPanel with selection mode 0 inside a 600 by 700 pick dialog. The panel is told
     * its parent dialog before showDia, and ArbeitgeberSelectedListener receives the pick.
     */
    final void openArbeitgeberFolder(ActionEvent event) {
        InterfaceFuerDict panel = new TableFilterPanel(controller);
        panel.setSelectionMode(0);
        DialogSelectAusDict dialog = new DialogSelectAusDict(controller, panel, new ArbeitgeberSelectedListener(this));
        panel.setParentDialog(dialog);
        dialog.setDialogDimension(new Dimension(600, 700));
        dialog.showDia();
    }

    /**
     * Takes the id from the picked row, and number, name and web address from its columns 4, 5 and
     * 13. It refreshes the button states and saves at once; editPanel must be a
     * BewerbungEditPanel, or the cast throws ClassCastException.
     */
    void fillArbeitgeber(DataboxZeile row) {
        arbeitgeberId = row.getId();

        arbeitgeberNummerField.setText(row.get(4));
        arbeitgeberBezeichnungField.setText(row.get(5));
        arbeitgeberWebField.setText(row.get(13));

        updateButtonStates();
        ((BewerbungEditPanel) editPanel).save();
    }

    final void onOpenVermittlungWebsite(ActionEvent event) {
        String url = vermittlungWebField.getText();
        if (!url.toUpperCase().startsWith("HTTP")) {
            url = "http://" + url;
        }

        controller.openUrlInBrowser(url);
    }

    /**
     * Opened with null where onEditVermittlung passes an existing row. VermittlungAddedListener,
     * bound to this panel, receives the result.
     */
    final void onAddVermittlung(ActionEvent event) {
        StammdatenDialog dialog = new StammdatenDialog(controller, null, new VermittlungAddedListener(this));
        dialog.setVisible(true);
    }

    /**
     * Same pick-dialog setup as openArbeitgeberFolder, using a TabellenPanel and
     * VermittlungSelectedListener.
     */
    final void openVermittlungFolder(ActionEvent event) {
        InterfaceFuerDict panel = new TabellenPanel(controller);
        panel.setSelectionMode(0);
        DialogSelectAusDict dialog = new DialogSelectAusDict(controller, panel, new VermittlungSelectedListener(this));
        panel.setParentDialog(dialog);
        dialog.setDialogDimension(new Dimension(600, 700));
        dialog.showDia();
    }

    /**
     * Takes the id and the number, name and web address from columns 4, 5 and 6 of the placement
     * row, then refreshes the buttons and saves through the edit panel, with the same cast
     * requirement as fillArbeitgeber.
     */
    void fillVermittlung(DataboxZeile row) {
        vermittlungId = row.getId();

        vermittlungNummerField.setText(row.get(4));
        vermittlungBezeichnungField.setText(row.get(5));
        vermittlungWebField.setText(row.get(6));

        updateButtonStates();
        ((BewerbungEditPanel) editPanel).save();
    }

    /**
     * Same prefix rule as onOpenVermittlungWebsite, applied to the employer web field.
     */
    final void onOpenArbeitgeberWebsite(ActionEvent event) {
        String url = arbeitgeberWebField.getText();
        if (!url.toUpperCase().startsWith("HTTP")) {
            url = "http://" + url;
        }

        controller.openUrlInBrowser(url);
    }

    /**
     * The contact list receives the current employer, placement and application ids, which may be
     * -1. It is shown in a larger 800 by 700 dialog, and RowUpdateListener receives the pick.
     */
    final void openAnsprechpartnerFolder(ActionEvent event) {
        InterfaceFuerDict panel = new TablePanel(controller, arbeitgeberId, vermittlungId, id);
        panel.setSelectionMode(0);
        DialogSelectAusDict dialog = new DialogSelectAusDict(controller, panel, new RowUpdateListener(this));
        panel.setParentDialog(dialog);
        dialog.setDialogDimension(new Dimension(800, 700));
        dialog.showDia();
    }

    /**
     * Copies the number, salutation and three name lines from columns 4 to 8, the company from
     * column 18, the e-mail from column 10 and the photo file from column 20. It then loads the
     * photo before refreshing the buttons and saving.
     */
    void fillAnsprechpartner(DataboxZeile row) {
        ansprechpartnerId = row.getId();

        ansprechpartnerNummerField.setText(row.get(4));

        anredeField.setText(row.get(5));
        name1Field.setText(row.get(6));
        name2Field.setText(row.get(7));
        name3Field.setText(row.get(8));

        firmaField.setText(row.get(18));
        emailField.setText(row.get(10));

        fotoPfad = row.get(20);
        loadFoto();

        updateButtonStates();
        ((BewerbungEditPanel) editPanel).save();
    }

    /**
     * Creates a contact through PhotoEditDialog with a null row and the three ids.
     * RowRefreshListener, bound to this panel, receives the result.
     */
    final void onAddAnsprechpartner(ActionEvent event) {
        PhotoEditDialog dialog = new PhotoEditDialog(controller, null, new RowRefreshListener(this), arbeitgeberId, vermittlungId, id);
        dialog.setVisible(true);
    }

    final void onAnredeField(ActionEvent event) {

    }

    /**
     * Looks up the linked contact by ansprechpartnerId in table 3770 and returns without a dialog
     * when none is found, e.g. while the id is -1. The local zeile shadows the field.
     */
    final void onEditAnsprechpartner(ActionEvent event) {
        // zeile im Dia ermitteln
        DataboxZeile zeile = controller.getData().getTabelle(3770, 0).getObjById(ansprechpartnerId);

        if (zeile == null) {
            return;
        }

        PhotoEditDialog dialog = new PhotoEditDialog(controller, zeile, new RowReloadListener(this), arbeitgeberId, vermittlungId, id);
        dialog.setVisible(true);
    }

    /**
     * Looks up the linked placement site in table 3775 by vermittlungId and returns when none is
     * found; RowSelectionListener receives the edit result.
     */
    final void onEditVermittlung(ActionEvent event) {
        // zeile im Dia ermitteln
        DataboxZeile zeile = controller.getData().getTabelle(3775, 0).getObjById(vermittlungId);

        if (zeile == null) {
            return;
        }

        StammdatenDialog dialog = new StammdatenDialog(controller, zeile, new RowSelectionListener(this));
        dialog.setVisible(true);
    }

    /**
     * Looks up the linked employer in table 3750 by arbeitgeberId and returns when none is found;
     * RowChangeListener receives the edit result.
     */
    final void onEditArbeitgeber(ActionEvent event) {
        // zeile im Dia ermitteln
        DataboxZeile zeile = controller.getData().getTabelle(3750, 0).getObjById(arbeitgeberId);

        if (zeile == null) {
            return;
        }

        FirmendatenDialog dialog = new FirmendatenDialog(controller, zeile, new RowChangeListener(this));
        dialog.setVisible(true);
    }

    /**
     * Same prefix rule as the other website handlers, applied to the position's web field.
     */
    final void onOpenInternet(ActionEvent event) {
        String url = internetField.getText();
        if (!url.toUpperCase().startsWith("HTTP")) {
            url = "http://" + url;
        }

        controller.openUrlInBrowser(url);
    }

    /**
     * Current name text, read live from the field rather than from the stored row.
     */
    public String getFormBezeichnung() {
        return bezeichnungField.getText();
    }

    @Override
    public boolean isFormInitialisiert() {
        // false while the constructor is still filling the widgets, true once it has finished.
        return formInitialisiert;
    }

    /**
     * Receives the types registered in registerListeners. 5 refreshes the button states, 10
     * reapplies the history filter, 11 recomputes the status code, and any other type is ignored.
     */
    @Override
    public void feldeGeaendert(int art) {
        switch (art) {
            case 5:
                updateButtonStates();

                break;
            case 10:
                refreshFilter();

                break;

            case 11:
                // Recomputes the code from table 3712: the first row whose column 2 equals the
                // displayed status supplies column 3. If none matches, e.g. for an empty combo,
                // the code stays empty.
                String status = TmUtils.getComboValue(this.statusCombo);
                statusKuerzel = "";
                for (DataboxZeile zeile : controller.getData().getTabelle(3712, 0).getZeilen()) {
                    if (status.equals(zeile.get(2))) {
                        statusKuerzel = zeile.get(3);
                        break;
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void setCursorWait() {

    }

    @Override
    public void setCursorDefault() {

    }

    /**
     * Always restricts the table to rows whose column 7 equals this id, then adds the trimmed
     * filter term if there is one. Example: filter text of two spaces trims to empty, so only the
     * id condition applies.
     */
    private void refreshFilter() {
        filterPanel.removeAllBedingungen();
        filterPanel.addBedingung(7, "" + id);

        String begriff = filterField.getText().trim();
        if (!begriff.isEmpty()) {
            // The term is matched against columns 4 and 6 from filterFelder, with 6 as the last
            // argument to addBedingung.
            filterPanel.addBedingung(filterFelder, begriff, 6);
        }

        refreshTabelle();
    }

    /**
     * Reloads the table through TmTabelle using the current filter and updates the count label; it
     * is a no-op until initTable has built the model.
     */
    public void refreshTabelle() {
        if (tabellenModell == null) {
            return;
        }

        TmTabelle.refreshTabelle(this.tabellenModell, null, this.zeilenTabelle);
        // The row count is formatted through TmZahl for the controller and shown in brackets, e.g.
        // [3].
        this.zeilenAnzahlLabel.setText("[" + TmZahl.getZahlToString(controller, this.zeilenTabelle.getRowCount()) + "]");

        if (zeilenTabelle.getRowCount() == 1) {
        }
    }

    /**
     * Builds the filter, then the model, then the button wiring. The filter must exist before
     * setTabMod receives it, and the model before the popups are built from it.
     */
    private void initTable() {

        /*
         * ********************* voreinstellung Filterung *************************
         */
        filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        // Runs before tabellenModell exists, so refreshTabelle returns early. This call only loads
        // the id and text conditions that setTabMod then receives.
        refreshFilter();
        /*
         * **************************** Tabellenmodell ermitteln ********************************
         */
        tabellenModell = TmTabelle.setTabMod(controller, statusTableId, tabellenVariante, zeilenTabelle, filterPanel);

        if (zeilenAnzahlLabel != null) {
            zeilenAnzahlLabel.setText("[" + TmZahl.getZahlToString(controller, zeilenTabelle.getRowCount()) + "]");
        }
        /*
         * **************************** EventListener für Buttons ********************************
         */
        addButton.addActionListener(new AddRowAction(this));

        // Bound to the table and the history table id, in addition to the DeleteButtonAction added
        // in initComponents.
        deleteButton.addActionListener(new DeleteRowsAction(this, zeilenTabelle, statusTableId));

        /*
         * ********************************************************************** Tabellensteuerung
         * Eventlistener für Buttons und Popup ********
         */
        editButton.addActionListener(new EditRowAction(this, zeilenTabelle));
        // Builds the settings popup on the settings button for the history table and its model.
        TmTabelle.initEinstPopup(controller, settingsButton, statusTableId, tabellenVariante, this.tabellenModell, zeilenTabelle);

        // setButtons_Event receives a second popup, built with no button, plus the add, delete,
        // edit and settings buttons with their localized labels.
        TmTabelle.setButtons_Event(zeilenTabelle, TmTabelle.initEinstPopup(controller, null, statusTableId, tabellenVariante, this.tabellenModell,
                zeilenTabelle),
                addButton, controller.s("notiz_hinzufuegen"), deleteButton, controller.s("loeschen"),
                editButton, controller.s("aendern"), settingsButton, controller.s("einstellungen"));
    }

    /**
     * Zoom buttons need a non-empty web address. Details buttons need a linked id other than -1.
     * Called after construction, on type 5 events and after each link is filled.
     */
    private void updateButtonStates() {
        arbeitgeberZoomButton.setEnabled(!arbeitgeberWebField.getText().isEmpty());
        stellenZoomButton.setEnabled(!internetField.getText().isEmpty());
        vermittlungZoomButton.setEnabled(!vermittlungWebField.getText().isEmpty());

        arbeitgeberDetailsButton.setEnabled(arbeitgeberId != -1);
        vermittlungDetailsButton.setEnabled(vermittlungId != -1);
        ansprechpartnerDetailsButton.setEnabled(ansprechpartnerId != -1);
    }

    /**
     * Clears the photo panel and shows the file named by fotoPfad, resolved against the
     * controller's image directory. Any exception is printed and leaves the panel empty, because
     * removeAll has already run.
     */
    private void loadFoto() {
        try {
            // The BorderLayout replaces the GroupLayout from initComponents; add without a
            // constraint then places the image in the center, stretched to the panel.
            fotoPanel.setLayout(new BorderLayout());
            fotoPanel.removeAll();
            if (fotoPfad == null || fotoPfad.isEmpty()) {
                // kein Foto vorhanden
                fotoPanel.repaint();
                fotoPanel.updateUI();
                // repaint, updateUI and paintAll make the emptied panel show at once.
                fotoPanel.paintAll(fotoPanel.getGraphics());
                return;
            }

            // Joined with the platform separator, e.g. image directory plus separator plus a file
            // name from column 33 or contact column 20.
            String photoPath = controller.getImageVerz() + File.separator + fotoPfad;

            // ImageIO.read throws an IOException for a missing or unreadable file, which the catch
            // below prints.
            BufferedImage image = ImageIO.read(new File(photoPath));
            ScalablePane scalablePane = new ScalablePane(image);
            // A small preferred size keeps the image's own dimensions from enlarging the grid
            // column; the BorderLayout center still stretches it to the available space.
            scalablePane.setPreferredSize(new Dimension(30, 100));
            fotoPanel.add(scalablePane);

            fotoPanel.repaint();
            fotoPanel.updateUI();
            fotoPanel.paintAll(fotoPanel.getGraphics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Getter für die Formularwerte
    String getCreatedText() {
        // Date and time labels joined by a space, exactly as displayed; getUpdatedText below does
        // the same for the changed stamp.
        return createdDatumLabel.getText() + " " + createdZeitLabel.getText();
    }

    String getUpdatedText() {
        return updatedDatumLabel.getText() + " " + updatedZeitLabel.getText();
    }

    /**
     * These getters return live widget values; combo getters return the displayed value via
     * TmUtils.getComboValue.
     */
    String getNummerText() {
        return nummerField.getText();
    }

    String getBezeichnungText() {
        return bezeichnungField.getText();
    }

    String getStatusValue() {
        return TmUtils.getComboValue(statusCombo);
    }

    String getStarValue() {
        // Concatenating with an empty string turns the rating into text whatever type getRating
        // returns.
        return "" + starRating.getRating();
    }

    String getInitiativText() {
        // Returns the localized words for the keys ja or nein instead of the stored check box
        // value.
        if (initiativCheckBox.isSelected()) {
            return controller.s("ja");
        } else {
            return controller.s("nein");
        }
    }

    String getGehaltText() {
        return gehaltField.getText();
    }

    String getFristValue() {
        return TmUtils.getComboValue(frist);
    }

    String getTypValue() {
        return TmUtils.getComboValue(typ);
    }

    String getEinsatzortValue() {
        return TmUtils.getComboValue(einsatzort);
    }

    String getGehaltAnzeige() {
        // Amount text plus a space plus the controller's currency sign. An empty amount still
        // yields a space and the sign.
        return gehaltBetragField.getText() + " " + controller.getWaehrungszeichen();
    }

    String getInternetText() {
        return internetField.getText();
    }

    String getBeschreibungText() {
        return beschreibungArea.getText();
    }

    String getArbeitgeberNummerText() {
        return arbeitgeberNummerField.getText();
    }

    String getArbeitgeberBezeichnungText() {
        return arbeitgeberBezeichnungField.getText();
    }

    String getArbeitgeberWebText() {
        return arbeitgeberWebField.getText();
    }

    String getVermittlungNummerText() {
        return vermittlungNummerField.getText();
    }

    String getVermittlungBezeichnungText() {
        return vermittlungBezeichnungField.getText();
    }

    String getVermittlungWebText() {
        return vermittlungWebField.getText();
    }

    String getAnsprechpartnerNummerText() {
        return ansprechpartnerNummerField.getText();
    }

    String getAnredeText() {
        return anredeField.getText();
    }

    String getName1Text() {
        return name1Field.getText();
    }

    String getName2Text() {
        return name2Field.getText();
    }

    String getName3Text() {
        return name3Field.getText();
    }

    String getFirmaText() {
        return firmaField.getText();
    }

    String getEmailText() {
        return emailField.getText();
    }

    /**
     * Gives classes in the same package access to the history table.
     */
    JTable getZeilenTabelle() {
        return zeilenTabelle;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup radioGroupA;
    private ButtonGroup radioGroupB;
    private JButton arbeitgeberFolderButton;
    private JButton vermittlungZoomButton;
    private JButton vermittlungAddButton;
    private JButton vermittlungFolderButton;
    private JButton arbeitgeberZoomButton;
    private JButton ansprechpartnerFolderButton;
    private JButton ansprechpartnerAddButton;
    private JButton ansprechpartnerDetailsButton;
    private JButton vermittlungDetailsButton;
    private JButton arbeitgeberDetailsButton;
    private JButton stellenZoomButton;
    private JButton stellenFolderButton1;
    private JButton stellenFolderButton2;
    private JButton stellenFolderButton3;
    private JButton statusFolderButton;
    private JButton arbeitgeberAddButton;
    private JButton star1Button;
    private JButton star2Button;
    private JButton star3Button;
    private JButton star4Button;
    private JButton star5Button;
    private JCheckBox initiativCheckBox;
    /**
     * Package-visible, unlike most widgets here, so other classes in alberix.bewerbung can reach
     * the four dictionary combos directly.
     */
    JComboBox frist;
    JComboBox typ;
    JComboBox statusCombo;
    JComboBox einsatzort;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton exportButton;
    private JButton addButton;
    private JButton pdfButton;
    private JButton printButton;
    private JButton refreshButton;
    private JLabel zeilenAnzahlLabel;
    private JLabel filterLabel;
    private JTable zeilenTabelle;
    private JTextField filterField;
    private JLabel bezeichnungLabel;
    private JLabel fristLabel;
    private JLabel typLabel;
    private JLabel einsatzortLabel;
    private JLabel gehaltLabel;
    private JLabel internetLabel;
    private JLabel beschreibungLabel;
    private JLabel createdLabel;
    private JLabel updatedLabel;
    private JLabel nummerLabel;
    private JLabel statusLabel;
    private JLabel prioritaetLabel;
    private JLabel stellenBezeichnungLabel;
    private JLabel createdDatumLabel;
    private JLabel createdZeitLabel;
    private JLabel updatedDatumLabel;
    private JLabel updatedZeitLabel;
    private JLabel currencyLabel;
    private JLabel arbeitgeberNummerLabel;
    private JLabel arbeitgeberBezeichnungLabel;
    private JLabel arbeitgeberWebLabel;
    private JLabel vermittlungNummerLabel;
    private JLabel vermittlungBezeichnungLabel;
    private JLabel vermittlungWebLabel;
    private JLabel ansprechpartnerNummerLabel;
    private JLabel anredeLabel;
    private JLabel name1Label;
    private JLabel name2Label;
    private JLabel name3Label;
    private JLabel firmaLabel;
    private JLabel emailLabel;
    private JPanel arbeitgeberPanel;
    private JPanel arbeitgeberVermittlungPanel;
    private JPanel toolbarPanel;
    private JPanel ansprechpartnerContainer;
    private JPanel vermittlungPanel;
    private JPanel fotoContainer;
    private JPanel fotoBorderPanel;
    private JPanel fotoPanel;
    private JPanel stammdatenPanel;
    private JPanel leftPanel;
    private JPanel stellenPanel;
    private JPanel verlaufPanel;
    private JPanel starPanel;
    private JPanel rightPanel;
    private JPanel ansprechpartnerPanel;
    private JScrollPane beschreibungScroll;
    private JScrollPane tableScroll;
    private JTextArea beschreibungArea;
    private JTextField bezeichnungField;
    private JTextField anredeField;
    private JTextField vermittlungNummerField;
    private JTextField vermittlungBezeichnungField;
    private JTextField vermittlungWebField;
    private JTextField name1Field;
    private JTextField name2Field;
    private JTextField name3Field;
    private JTextField firmaField;
    private JTextField emailField;
    private JTextField nummerField;
    private JTextField gehaltField;
    private JTextField gehaltBetragField;
    private JTextField internetField;
    private JTextField arbeitgeberNummerField;
    private JTextField arbeitgeberBezeichnungField;
    private JTextField arbeitgeberWebField;
    private JTextField ansprechpartnerNummerField;
    // End of variables declaration//GEN-END:variables
}

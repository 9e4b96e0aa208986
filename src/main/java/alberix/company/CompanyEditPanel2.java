/*
 * Swing form that edits a single company record and lists the records linked to it. The record
 * holds a number, a name, three dictionary-backed combos, a founded year, a description, a star
 * rating, a website, login data and a remark. The constructor runs a fixed sequence. First it
 * builds the widgets. Then it localizes the captions and resets every field. Next it wires the
 * listeners and either loads the given row or generates a fresh number. Last it sets up the table,
 * which is filtered to rows whose column 17 equals this record's id. Callers are expected to run
 * validateInput before saveToRecord, which writes the fields back into the same column positions
 * that loadRecord reads.
 */
package alberix.company;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import alberix.ui.StarRating;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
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

/**
 * Panel with controls for managing company details and related applications.
 */
public class CompanyEditPanel2 extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static, so every instance shares it. Each constructor call overwrites it in localizeTexts
     * with the text for the key "allgemein", so the last panel built sets the value for all of
     * them.
     */
    public static String generalTitle;
    /**
     * Source of localized strings, database settings, data tables and browser opening. It is
     * assigned right after initComponents and before localizeTexts, which is the first method that
     * needs it.
     */
    Controller controller;
    /**
     * Receives the change notifications, with reason 0, from every data field and combo registered
     * in addListeners. The filter field reports to this panel instead.
     */
    InterfacePanel_Edit editPanel;
    /**
     * Starts as the row given at construction. Each saveToRecord call replaces it with the row it
     * writes into.
     */
    private DataboxZeile dataRow;

    /**
     * Id of the edited record. loadRecord replaces it with the loaded row's own id. isNumberTaken
     * uses it to skip the record itself, and applyFilter matches it against column 17 of the
     * table.
     */
    int rowId;

    /**
     * Starts as the current time in localizeTexts. A loaded row replaces it when column 0 is not
     * empty. saveToRecord writes it back to column 0 unchanged.
     */
    private String createdTimestamp;
    /**
     * Gets the same start value as the created timestamp and is taken from column 2 of a loaded
     * row when that cell is not empty. It is only displayed: saveToRecord works out column 2 on
     * its own.
     */
    private String updatedTimestamp;
    /**
     * *** number stuff ***
     */
    public static String numberPrefixSetting = "num.praefix." + ArbeitgeberPanel.tableId;
    /**
     * Both setting keys are a fixed prefix followed by ArbeitgeberPanel.tableId. The value under
     * this key is the last number handed out to a new record.
     */
    public static String numberSetting = "num.nummer." + ArbeitgeberPanel.tableId;
    /**
     * Used only while a new record is prepared in loadRecord. After the search it holds the number
     * shown in numberField and stored under numberSetting.
     */
    private int nextNumber;
    /**
     * Filter conditions for the table. Created in initTable, rebuilt on every applyFilter call,
     * and passed to TmTabelle.setTabMod when the model is built.
     */
    private PanelEinstellungListe_Filter_BenDef filterConfig;

    /**
     * Null until initTable has called TmTabelle.setTabMod. refreshTable returns without doing
     * anything while it is null.
     */
    TabellenModell tableModel;

    /**
     * Wraps the five star buttons. loadRecord sets it from the text in column 12, and saveToRecord
     * and getRatingText read it back.
     */
    private StarRating ratingWidget;
    /**
     * False while the constructor runs and set true as its very last step. isFormInitialisiert
     * reports it, so a caller can tell a change made during setup from one made later.
     */
    boolean initialized = false;

    /**
     * *** table stuff ***
     */
    static int tableId = 3710;

    static int displayColumn = 5;
    static int filterColumn = 4;
    static private String statusIconPath = "16_16/status2_16.png";
    /**
     * Columns 4 through 34 inclusive, 31 in all. A non-blank filter text is matched against these
     * columns in applyFilter.
     */
    static private List filterColumns = Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34);

    public void setCursorWait() {
    }

    public void setCursorDefault() {
    }

    /**
     * Order matters here. initComponents must create the widgets before anything touches them.
     * localizeTexts resets all fields and timestamps, so it has to run before loadRecord fills
     * them. The StarRating must exist before addListeners registers its listener and before
     * loadRecord sets a rating. initTable comes last because applyFilter filters on the rowId that
     * loadRecord may replace.
     */
    public CompanyEditPanel2(Controller c, InterfacePanel_Edit editPanel, DataboxZeile dataRow, int rowId) {
        initComponents();

        // These fields are assigned only after initComponents, so the generated code cannot use
        // controller, editPanel, dataRow or rowId.
        controller = c;
        this.editPanel = editPanel;
        this.dataRow = dataRow;
        this.rowId = rowId;

        localizeTexts();

        // The five generated star buttons are passed in the same left-to-right order in which
        // initComponents adds them to starPanel's single-row grid.
        ratingWidget = new StarRating(starButton1, starButton2, starButton3, starButton4, starButton5);

        addListeners();

        // load the given record or prepare a new one
        loadRecord(dataRow);

        // Called after loadRecord so that the first filter built in applyFilter already uses the
        // loaded record's id.
        initTable();

        initialized = true;
    }

    /**
     * Localize all string constant literals by table key.
     *
     */
    private void localizeTexts() {
        // Besides localizing captions, this method clears every data field and sets both
        // timestamps to now. Calling it again on a loaded form would therefore wipe the data
        // shown.
        generalTitle = controller.s("allgemein");

        ((TitledBorder) masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
        // Each caption is the localized text for its key followed by a colon, replacing the German
        // placeholder set in initComponents.
        createdCaptionLabel.setText(controller.s("createdt") + ":");
        updatedCaptionLabel.setText(controller.s("geaendert") + ":");
        numberCaptionLabel.setText(controller.s("nummer") + ":");
        nameCaptionLabel.setText(controller.s("bezeichnung") + ":");

        categoryCaptionLabel.setText(controller.s("kategorie") + ":");
        // Fills the category combo from dictionary table 3751, the same id that openCategoryDialog
        // opens for editing, so both work on one list.
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 3751, 0, 2);

        branchCaptionLabel.setText(controller.s("branche") + ":");
        // The branch combo is filled from 3752, the id that openBranchDialog edits.
        Databox_Combobox.fillComboAusDatabox(controller, branchCombo, 3752, 0, 2);

        foundedYearCaptionLabel.setText(controller.s("gruendungsjahr") + ":");

        legalFormCaptionLabel.setText(controller.s("rechtsform") + ":");
        // The legal form combo is filled from 3753, the id that openLegalFormDialog edits.
        Databox_Combobox.fillComboAusDatabox(controller, legalFormCombo, 3753, 0, 2);

        // In the layout this caption sits beside descriptionScroll, so it labels the description
        // text that is stored in column 11.
        boardCaptionLabel.setText(controller.s("vorstand") + ":");

        // In the layout this caption sits beside starPanel, so it labels the star rating.
        priorityCaptionLabel.setText(controller.s("prioritaet") + ":");
        websiteCaptionLabel.setText(controller.s("internetseite") + ":");

        ((TitledBorder) loginDataPanel.getBorder()).setTitle(controller.s("anmeldedaten"));
        // The login-link caption reuses the website key, so both rows show the same localized
        // caption even though initComponents gave them different placeholders.
        loginLinkCaptionLabel.setText(controller.s("internetseite") + ":");
        loginCaptionLabel.setText(controller.s("login") + ":");
        passwordCaptionLabel.setText(controller.s("password") + ":");

        // The two open buttons share one tooltip key, and the two copy buttons share another.
        openLoginLinkButton.setToolTipText(controller.s("im_browser_oeffnen"));
        copyLoginButton.setToolTipText(controller.s("kopieren_in_buffer"));
        copyPasswordButton.setToolTipText(controller.s("kopieren_in_buffer"));
        openWebsiteButton.setToolTipText(controller.s("im_browser_oeffnen"));

        ((TitledBorder) remarkPanel.getBorder()).setTitle(controller.s("bemerkung"));

        ((TitledBorder) applicationsPanel.getBorder()).setTitle(controller.s("27_bewerbungen"));
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));

        // Three leading spaces pad the filter caption away from the PDF button that sits to its
        // left in the toolbar.
        filterCaptionLabel.setText("   " + controller.s("filterbegriff") + ":");
        // With the filter text empty, the first applyFilter call from initTable adds only the
        // record-id condition.
        filterField.setText("");

        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportCsvButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        exportPdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

        // data
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        // Both timestamps start as one shared value, so a new record shows identical created and
        // updated times until it is saved.
        updatedTimestamp = createdTimestamp;
        numberField.setText("");
        nameField.setText("");
        foundedYearField.setText("");
        descriptionArea.setText("");
        TmTextArea.turnOffTabs(descriptionArea);
        websiteField.setText("");
        loginLinkField.setText("");
        loginField.setText("");
        passwordField.setText("");
        remarkArea.setText("");
        TmTextArea.turnOffTabs(remarkArea);

        // context menus for single line fields
        TmTextEdit.addKontextmenu(controller, nameField);
        TmTextEdit.addKontextmenu(controller, numberField);
        TmTextEdit.addKontextmenu(controller, foundedYearField);
        TmTextEdit.addKontextmenu(controller, websiteField);
        TmTextEdit.addKontextmenu(controller, loginLinkField);
        TmTextEdit.addKontextmenu(controller, loginField);
        TmTextEdit.addKontextmenu(controller, passwordField);
        TmTextEdit.addKontextmenu(controller, filterField);
        // context menus for text areas
        TmTextEdit.addKontextmenu(controller, descriptionArea);
        TmTextEdit.addKontextmenu(controller, remarkArea);
    }//---------------------------------------------------------

    /**
     * (re)initialize data
     *
     * @param row
     */
    public void loadRecord(DataboxZeile row) {
        // A null row means a new record. It gets a generated number and name and keeps the blank
        // fields and current timestamps set by localizeTexts. A non-null row supplies its id, any
        // non-empty timestamps and all field values.
        if (row == null) {
            // a new record: take the next free number
            String numberPrefix = controller.getDBEinstellung(numberPrefixSetting);
            // A missing prefix setting becomes the empty string, so the generated numbers are then
            // plain digits.
            if (numberPrefix == null) {
                numberPrefix = "";
            }
            // The stored setting is the last number handed out, so the first candidate is one
            // above it. For example, a stored 41 with prefix AG- gives the candidate AG-42.
            nextNumber = controller.getDBEinstellungInt(numberSetting) + 1;
            // skip numbers that are already used
            String checkNumber = numberPrefix + nextNumber;
            // The candidate moves up one at a time while another record already holds it. If AG-42
            // and AG-43 are taken and AG-44 is free, the loop stops at 44. The loop ends only when
            // a free number is found.
            while (isNumberTaken(checkNumber)) {
                nextNumber++;
                checkNumber = numberPrefix + nextNumber;
            }

            // The chosen number is stored when the form is prepared, not when the record is saved.
            // The next new form therefore starts above it, whether or not this one is saved.
            controller.setDBEinstellung(numberSetting, "" + nextNumber);

            // defaults
            numberField.setText(numberPrefix + nextNumber);
            // The default name is the employer label, a space and the full number, for example the
            // label followed by " AG-44".
            nameField.setText(ArbeitgeberPanel.employerLabel + " " + numberPrefix + nextNumber);
        } else {
            // From here on, rowId is the loaded row's id, which later isNumberTaken calls and
            // initTable's filter use.
            rowId = row.getId();
            // timestamps of an existing record
            if (!row.get(0).isEmpty()) {
                createdTimestamp = row.get(0);
            }
            if (!row.get(2).isEmpty()) {
                updatedTimestamp = row.get(2);
            }

        }
        // In both cases the date and time labels are filled from the timestamps, using the
        // controller's date format and its long time format.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

        // A new record stops here and keeps the generated number and name in the form.
        if (row == null) {
            return;
        }
        // The column layout is shared with saveToRecord: 4 number, 5 name, 7 category, 8 branch, 9
        // founded year, 10 legal form, 11 description, 12 rating, 13 website, 14 login link, 15
        // login, 16 password and 17 remark. Columns 1, 3 and 6 are not read.
        numberField.setText(row.get(4));

        nameField.setText(row.get(5));
        // Combos are selected from the stored cell value through TmUtils.setComboItem. Its
        // counterpart TmUtils.getComboValue reads them back when saving.
        TmUtils.setComboItem(row.get(7), categoryCombo);
        TmUtils.setComboItem(row.get(8), branchCombo);
        foundedYearField.setText(row.get(9));
        TmUtils.setComboItem(row.get(10), legalFormCombo);
        descriptionArea.setText(row.get(11));
        // The rating cell holds text, and setRatingFromText turns it into the star display.
        ratingWidget.setRatingFromText(row.get(12));
        websiteField.setText(row.get(13));
        loginLinkField.setText(row.get(14));
        loginField.setText(row.get(15));
        passwordField.setText(row.get(16));
        remarkArea.setText(row.get(17));
    }//---------------------------------------------------------

    /**
     * Writes the form data into the given row.
     *
     * @param row
     */
    public void saveToRecord(DataboxZeile row) {
        // Every call replaces dataRow, so the panel keeps a reference to the row it wrote last.
        dataRow = row;
        // Column 0 always receives the created timestamp held by the panel. That is either the
        // loaded value or the time the form was built.
        dataRow.set(0, createdTimestamp);
        // An empty column 2 marks a first save, so the updated time is set equal to the created
        // time. Otherwise it is stamped with the current time. When the same new row is saved
        // twice, the first save writes the created time and the second writes the time of that
        // save.
        if (dataRow.get(2).isEmpty()) {
            dataRow.set(2, createdTimestamp); // initialize the update timestamp
        } else {
            dataRow.set(2, TmTimestamp.getCurTimeStamp()); // current update time
        }
        // The columns mirror loadRecord, and columns 1, 3 and 6 are left as they are. The combo
        // columns receive the value returned by TmUtils.getComboValue.
        dataRow.set(4, numberField.getText());
        dataRow.set(5, nameField.getText());
        dataRow.set(7, TmUtils.getComboValue(categoryCombo));
        dataRow.set(8, TmUtils.getComboValue(branchCombo));
        dataRow.set(9, foundedYearField.getText());
        dataRow.set(10, TmUtils.getComboValue(legalFormCombo));
        dataRow.set(11, descriptionArea.getText());
        // The rating is stored exactly as the widget returns it. getRatingText turns the same
        // value into text with string concatenation.
        dataRow.set(12, ratingWidget.getRating());
        dataRow.set(13, websiteField.getText());
        dataRow.set(14, loginLinkField.getText());
        dataRow.set(15, loginField.getText());
        dataRow.set(16, passwordField.getText());
        dataRow.set(17, remarkArea.getText());
    }//---------------------------------------------------------

    /**
     * Checks the input; shows the errors and returns false if the form is
     * incomplete, else returns true.
     *
     */
    public boolean validateInput() {
        // Errors are collected in one FehlerMeldungController so that all messages are shown
        // together. The only check is that a name was entered.
        FehlerMeldungController mc = new FehlerMeldungController(controller);

        // isEmpty does not trim, so a name made up only of spaces passes this check.
        if (nameField.getText().isEmpty()) {
            mc.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }

        // When any error was recorded, the messages are shown and false is returned. Otherwise
        // true is returned and no dialog appears.
        if (mc.istFehlerhaft()) {
            mc.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Data fields report to editPanel with reason 0. The filter field reports to this panel with
     * reason 1, and feldeGeaendert reacts only to that reason. The star rating reports its changes
     * through a CompanyDataChangeListener built with this panel.
     */
    private void addListeners() {
        TmListeners.initListener(editPanel, numberField, 0);
        TmListeners.initListener(editPanel, nameField, 0);
        TmListeners.initListener(editPanel, categoryCombo, 0);
        TmListeners.initListener(editPanel, branchCombo, 0);
        TmListeners.initListener(editPanel, foundedYearField, 0);
        TmListeners.initListener(editPanel, legalFormCombo, 0);
        TmListeners.initListener(editPanel, descriptionArea, 0);
        TmListeners.initListener(editPanel, websiteField, 0);
        TmListeners.initListener(editPanel, loginLinkField, 0);
        TmListeners.initListener(editPanel, loginField, 0);
        TmListeners.initListener(editPanel, passwordField, 0);
        TmListeners.initListener(editPanel, remarkArea, 0);
        // table filter field
        TmListeners.initListener(this, filterField, 1);

        // register rating
        ratingWidget.setListener(new CompanyDataChangeListener(this));

    }

    // checks whether another record already uses the given number
    private boolean isNumberTaken(String number) {
        // Every row of the employer table is scanned on each call, so generating a number costs
        // one full pass per candidate tried.
        List<DataboxZeile> records = controller.getData().getTabelle(ArbeitgeberPanel.tableId, 0).getZeilen();
        for (DataboxZeile record : records) {
            // The number column must match the candidate exactly, as a case-sensitive string. The
            // row whose id equals rowId is skipped, so the record being edited never blocks its
            // own number.
            if (record.get(ArbeitgeberPanel.tabSpaltenIdNr).equals(number) && record.getId() != rowId) {
                return true;
            }
        }
        return false;
    }

    // ********************* tabelle ****************************************
    /**
     * Initialize table
     */
    private void initTable() {
        // filterConfig must exist before applyFilter fills it. At this point tableModel is still
        // null, so applyFilter's call to refreshTable returns at once.
        filterConfig = new PanelEinstellungListe_Filter_BenDef(controller);
        applyFilter();

        // create model
        tableModel = TmTabelle.setTabMod(
                controller, tableId, 2, table,
                filterConfig
        );

        // update row count label
        if (rowCountLabel != null) {
            // Shows the row count in brackets, for example "[12]", formatted through TmZahl.
            // refreshTable rewrites the label the same way.
            rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }

        // new
        addButton.addActionListener(new CreateStellenangebotAction(this));
        // delete
        deleteButton.addActionListener(new DeleteRowsAction(this, tableId));
        // edit
        editButton.addActionListener(new EditStellenangebotAction(this));

        // settings
        TmTabelle.initEinstPopup(
                controller, settingsButton, tableId, 2, tableModel, table
        );

        // initEinstPopup is called twice: once bound to settingsButton and once with no button.
        // The second result is what setButtons_Event receives, together with the four buttons and
        // their localized labels. The action listeners added above run in addition to the
        // forwarders attached in initComponents.
        TmTabelle.setButtons_Event(
                table,
                TmTabelle.initEinstPopup(controller, null, tableId, 2, tableModel, table),
                addButton,
                controller.s("hinzufuegen"),
                deleteButton,
                controller.s("loeschen"),
                editButton,
                controller.s("aendern"),
                settingsButton,
                controller.s("einstellungen")
        );

        // Passes the table and the edit button to the library's double-click setup.
        TmTabelle.setDoppelClick_Event(table, editButton);
    }

    /**
     * Joins the displayed date and time with a space, so it returns the formatted GUI text rather
     * than the raw timestamp.
     */
    String getCreatedText() {
        return createdDateLabel.getText() + " " + createdTimeLabel.getText();
    }//---------------------------------------------------------

    /**
     * Same format as getCreatedText, built from the updated labels.
     */
    String getUpdatedText() {
        return updatedDateLabel.getText() + " " + updatedTimeLabel.getText();
    }//---------------------------------------------------------

    String getNumberText() {
        return numberField.getText();
    }//---------------------------------------------------------

    /**
     * Package-private. getNameText returns the same text through a public method.
     */
    String getNameValue() {
        return nameField.getText();
    }//---------------------------------------------------------

    /**
     * Returns the value that saveToRecord stores in column 7.
     */
    String getCategoryValue() {
        return TmUtils.getComboValue(categoryCombo);
    }//---------------------------------------------------------

    /**
     * Returns the value that saveToRecord stores in column 8.
     */
    String getBranchValue() {
        return TmUtils.getComboValue(branchCombo);
    }//---------------------------------------------------------

    String getFoundedYearText() {
        return foundedYearField.getText();
    }//---------------------------------------------------------

    /**
     * Returns the value that saveToRecord stores in column 10.
     */
    String getLegalFormValue() {
        return TmUtils.getComboValue(legalFormCombo);
    }//---------------------------------------------------------

    String getDescriptionText() {
        return descriptionArea.getText();
    }//---------------------------------------------------------

    /**
     * String concatenation turns the widget's rating into text, whatever type getRating returns.
     */
    String getRatingText() {
        return "" + ratingWidget.getRating();
    }//---------------------------------------------------------

    String getWebsiteText() {
        return websiteField.getText();
    }//---------------------------------------------------------

    String getRemarkText() {
        return remarkArea.getText();
    }//---------------------------------------------------------

    /**
     * Package-private access to the table for other classes in this package.
     */
    JTable getTable() {
        return table;
    }//---------------------------------------------------------

    /**
     * Creates the form components and their layouts.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Every component is created here before the constructor localizes or fills it, so the
        // placeholder texts set below are overwritten later.
        toggleGroup = new ButtonGroup();
        altToggleGroup = new ButtonGroup();
        leftPanel = new JPanel();
        masterDataPanel = new JPanel();
        createdCaptionLabel = new JLabel();
        updatedCaptionLabel = new JLabel();
        numberCaptionLabel = new JLabel();
        nameCaptionLabel = new JLabel();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedDateLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        numberField = new JTextField();
        nameField = new JTextField();
        categoryCombo = new JComboBox<>();
        categoryCaptionLabel = new JLabel();
        categoryEditButton = new JButton();
        branchCaptionLabel = new JLabel();
        foundedYearCaptionLabel = new JLabel();
        legalFormCaptionLabel = new JLabel();
        boardCaptionLabel = new JLabel();
        priorityCaptionLabel = new JLabel();
        websiteCaptionLabel = new JLabel();
        branchCombo = new JComboBox<>();
        foundedYearField = new JTextField();
        legalFormCombo = new JComboBox<>();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        websiteField = new JTextField();
        branchEditButton = new JButton();
        legalFormEditButton = new JButton();
        openWebsiteButton = new JButton();
        starPanel = new JPanel();
        starButton1 = new JButton();
        starButton2 = new JButton();
        starButton3 = new JButton();
        starButton4 = new JButton();
        starButton5 = new JButton();
        loginDataPanel = new JPanel();
        loginLinkCaptionLabel = new JLabel();
        loginCaptionLabel = new JLabel();
        passwordCaptionLabel = new JLabel();
        loginLinkField = new JTextField();
        loginField = new JTextField();
        passwordField = new JTextField();
        openLoginLinkButton = new JButton();
        copyLoginButton = new JButton();
        copyPasswordButton = new JButton();
        remarkPanel = new JPanel();
        remarkScroll = new JScrollPane();
        remarkArea = new JTextArea();
        applicationsPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        rowCountLabel = new JLabel();
        settingsButton = new JButton();
        filterCaptionLabel = new JLabel();
        filterField = new JTextField();
        printButton = new JButton();
        exportCsvButton = new JButton();
        exportPdfButton = new JButton();
        refreshButton = new JButton();

        // The German border titles and captions set here are placeholders. localizeTexts replaces
        // them with the controller's strings.
        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        createdCaptionLabel.setText("createdt:");

        updatedCaptionLabel.setText("updatedt:");

        numberCaptionLabel.setText("Nummer:");

        nameCaptionLabel.setText("Bezeichnung:");

        // Placeholder texts such as this one are replaced by loadRecord with the formatted date
        // and time.
        createdDateLabel.setText("jLabel4");

        createdTimeLabel.setText("jLabel6");

        updatedDateLabel.setText("jLabel14");

        updatedTimeLabel.setText("jLabel15");

        // The placeholders in numberField and nameField are cleared by localizeTexts and then
        // filled by loadRecord.
        numberField.setText("jTextField2");

        nameField.setText("jTextField1");

        // Up to 16 entries show in the drop-down before it scrolls. The four "Item" entries stay
        // only until localizeTexts calls fillComboAusDatabox for this combo.
        categoryCombo.setMaximumRowCount(16);
        categoryCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        categoryCaptionLabel.setText("Kategorie:");

        // getResource returns null when the icon is not on the classpath, and new ImageIcon with a
        // null URL throws. Every icon named in this method must therefore be present, or the panel
        // cannot be built.
        categoryEditButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        categoryEditButton.addActionListener(new CategoryDialogForwarder(this));

        branchCaptionLabel.setText("Branche:");

        foundedYearCaptionLabel.setText("Gründungsjahr:");

        legalFormCaptionLabel.setText("Rechtsform:");

        boardCaptionLabel.setText("Vorstand:");

        priorityCaptionLabel.setText("Priorität:");

        websiteCaptionLabel.setText("Internetseite:");

        branchCombo.setMaximumRowCount(16);
        branchCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        foundedYearField.setText("jTextField3");

        legalFormCombo.setMaximumRowCount(16);
        legalFormCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // The description area wraps at word boundaries and uses the text-field font, so it
        // matches the single-line fields. It scrolls inside descriptionScroll.
        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        websiteField.setText("jTextField4");

        branchEditButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        branchEditButton.addActionListener(new BranchDialogForwarder(this));

        legalFormEditButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        legalFormEditButton.addActionListener(new LegalFormDialogForwarder(this));

        openWebsiteButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        openWebsiteButton.addActionListener(new WebsiteForwarder(this));

        // One row of five equal cells. The star buttons are added to it in order 1 to 5.
        starPanel.setLayout(new GridLayout(1, 5));

        // Each star button is drawn as a bare icon: no border, no filled background, no focus
        // ring, and a hand cursor on hover. The other four stars are set up in the same way.
        starButton1.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton1.setBorder(null);
        starButton1.setBorderPainted(false);
        starButton1.setContentAreaFilled(false);
        starButton1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        starButton1.setFocusPainted(false);
        starButton1.addMouseListener(new Star1HoverListener(this));
        starPanel.add(starButton1);

        starButton2.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton2.setBorder(null);
        starButton2.setBorderPainted(false);
        starButton2.setContentAreaFilled(false);
        starButton2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        starButton2.setFocusPainted(false);
        starButton2.addMouseListener(new Star2HoverListener(this));
        starPanel.add(starButton2);

        starButton3.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton3.setBorder(null);
        starButton3.setBorderPainted(false);
        starButton3.setContentAreaFilled(false);
        starButton3.setCursor(new Cursor(Cursor.HAND_CURSOR));
        starButton3.setFocusPainted(false);
        starButton3.addMouseListener(new Star3HoverListener(this));
        starPanel.add(starButton3);

        starButton4.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton4.setBorder(null);
        starButton4.setBorderPainted(false);
        starButton4.setContentAreaFilled(false);
        starButton4.setCursor(new Cursor(Cursor.HAND_CURSOR));
        starButton4.setFocusPainted(false);
        starButton4.addMouseListener(new Star4HoverListener(this));
        starPanel.add(starButton4);

        starButton5.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        starButton5.setBorder(null);
        starButton5.setBorderPainted(false);
        starButton5.setContentAreaFilled(false);
        starButton5.setCursor(new Cursor(Cursor.HAND_CURSOR));
        starButton5.setFocusPainted(false);
        starButton5.addMouseListener(new Star5HoverListener(this));
        starPanel.add(starButton5);

        // All captions share one right-aligned column and the inputs fill a second column. Combos
        // and text fields stretch, while their 28-pixel edit and open buttons keep a fixed width.
        // The number, year and star widths are fixed at 90, 50 and 165.
        GroupLayout masterDataPanelLayout = new GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(websiteCaptionLabel)
                    .addComponent(priorityCaptionLabel)
                    .addComponent(boardCaptionLabel)
                    .addComponent(legalFormCaptionLabel)
                    .addComponent(foundedYearCaptionLabel)
                    .addComponent(branchCaptionLabel)
                    .addComponent(nameCaptionLabel)
                    .addComponent(numberCaptionLabel)
                    .addComponent(updatedCaptionLabel)
                    .addComponent(createdCaptionLabel)
                    .addComponent(categoryCaptionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addComponent(legalFormCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(legalFormEditButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(branchCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(categoryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(categoryEditButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(branchEditButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addComponent(websiteField)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(openWebsiteButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(foundedYearField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addComponent(starPanel, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows are aligned on the text baseline. The description row has a preferred height of 81
        // and the star row 33, and the trailing container gap absorbs any extra height.
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(categoryEditButton)
                            .addGroup(masterDataPanelLayout.createSequentialGroup()
                                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(createdCaptionLabel)
                                    .addComponent(createdDateLabel)
                                    .addComponent(createdTimeLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(updatedCaptionLabel)
                                    .addComponent(updatedDateLabel)
                                    .addComponent(updatedTimeLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(numberCaptionLabel)
                                    .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(nameCaptionLabel)
                                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(categoryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(categoryCaptionLabel))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(branchCaptionLabel)
                            .addComponent(branchCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(branchEditButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(foundedYearCaptionLabel)
                    .addComponent(foundedYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(legalFormCaptionLabel)
                        .addComponent(legalFormCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(legalFormEditButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(boardCaptionLabel)
                    .addComponent(descriptionScroll, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(masterDataPanelLayout.createSequentialGroup()
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(priorityCaptionLabel)
                            .addComponent(starPanel, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(websiteCaptionLabel)
                            .addComponent(websiteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(openWebsiteButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        loginDataPanel.setBorder(BorderFactory.createTitledBorder("Anmeldedaten"));

        loginLinkCaptionLabel.setText("Login-Link:");

        loginCaptionLabel.setText("Login:");

        passwordCaptionLabel.setText("Password:");

        openLoginLinkButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        openLoginLinkButton.addActionListener(new OpenLoginLinkListener(this));

        copyLoginButton.setIcon(new ImageIcon(getClass().getResource("/16_16/Document_16_16.png"))); // NOI18N
        copyLoginButton.addActionListener(new CopyLoginListener(this));

        copyPasswordButton.setIcon(new ImageIcon(getClass().getResource("/16_16/Document_16_16.png"))); // NOI18N
        copyPasswordButton.addActionListener(new CopyPasswordForwarder(this));

        // Three caption-and-field rows, with the open and copy buttons stacked in a fixed 28-pixel
        // column on the right. The fields stretch across the width in between.
        GroupLayout loginDataPanelLayout = new GroupLayout(loginDataPanel);
        loginDataPanel.setLayout(loginDataPanelLayout);
        loginDataPanelLayout.setHorizontalGroup(
            loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(loginDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(passwordCaptionLabel)
                    .addComponent(loginCaptionLabel)
                    .addComponent(loginLinkCaptionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(passwordField)
                    .addComponent(loginField, GroupLayout.Alignment.TRAILING)
                    .addComponent(loginLinkField, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(openLoginLinkButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyLoginButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyPasswordButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Each button shares the trailing edge of its field row, so it lines up with the field
        // beside it.
        loginDataPanelLayout.setVerticalGroup(
            loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(loginDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(loginDataPanelLayout.createSequentialGroup()
                        .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(loginLinkCaptionLabel)
                                .addComponent(loginLinkField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(openLoginLinkButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(loginCaptionLabel)
                            .addComponent(loginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(copyLoginButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(loginDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(passwordCaptionLabel)
                        .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(copyPasswordButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        remarkPanel.setBorder(BorderFactory.createTitledBorder("Bemerkung"));

        // Uses the same text-area settings as the description: word wrap and the text-field font.
        remarkArea.setColumns(20);
        remarkArea.setFont(UIManager.getFont("TextField.font"));
        remarkArea.setLineWrap(true);
        remarkArea.setRows(1);
        remarkArea.setWrapStyleWord(true);
        remarkScroll.setViewportView(remarkArea);

        GroupLayout remarkPanelLayout = new GroupLayout(remarkPanel);
        remarkPanel.setLayout(remarkPanelLayout);
        remarkPanelLayout.setHorizontalGroup(
            remarkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(remarkPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(remarkScroll)
                .addContainerGap())
        );
        // The remark area starts at a default height of 87 and may grow without limit, so it takes
        // up extra vertical space in the left column.
        remarkPanelLayout.setVerticalGroup(
            remarkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(remarkPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(remarkScroll, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(loginDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(remarkPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The master-data and login panels keep their preferred heights. Only remarkPanel
        // stretches to fill the rest of leftPanel.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(loginDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarkPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        applicationsPanel.setBorder(BorderFactory.createTitledBorder("Bewerbungen"));

        // The add button's text is replaced in localizeTexts. The edit, delete and other toolbar
        // buttons show only icons with localized tooltips.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName(""); // NOI18N
        addButton.addActionListener(new AddButtonForwarder(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteButtonForwarder(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new EditButtonForwarder(this));

        // A four-by-four placeholder model. initTable later calls TmTabelle.setTabMod with this
        // table.
        table.setModel(new DefaultTableModel(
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
        table.setRowHeight(20);
        tableScroll.setViewportView(table);

        // "[0]" is shown until initTable writes the real count.
        rowCountLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonForwarder(this));

        filterCaptionLabel.setText("Filter:");

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintTableForwarder(this));

        exportCsvButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportCsvButton.setToolTipText("Exportieren");
        exportCsvButton.setFocusPainted(false);
        exportCsvButton.addActionListener(new CsvExportForwarder(this));

        exportPdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        exportPdfButton.setToolTipText("Als pdf-Datei speichern");
        exportPdfButton.setFocusPainted(false);
        exportPdfButton.addActionListener(new PdfExportForwarder(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new ClearFilterForwarder(this));

        GroupLayout applicationsPanelLayout = new GroupLayout(applicationsPanel);
        applicationsPanel.setLayout(applicationsPanelLayout);
        // The toolbar runs left to right: add, edit, delete, refresh, print, CSV, PDF, filter
        // caption and field. After that comes a gap of at least 93 pixels that stretches, which
        // keeps the row count and settings button at the right edge. The table spans the full
        // width below the toolbar.
        applicationsPanelLayout.setHorizontalGroup(
            applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(applicationsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll)
                    .addGroup(applicationsPanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportCsvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportPdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterCaptionLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 93, Short.MAX_VALUE)
                        .addComponent(rowCountLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The toolbar buttons share a 33-pixel height, and the table's scroll pane takes all the
        // remaining height below the toolbar.
        applicationsPanelLayout.setVerticalGroup(
            applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, applicationsPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(applicationsPanelLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(rowCountLabel)))
                    .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addGroup(applicationsPanelLayout.createSequentialGroup()
                            .addGap(5, 5, 5)
                            .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(filterCaptionLabel)
                                .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(GroupLayout.Alignment.TRAILING, applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(exportPdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(exportCsvButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll)
                .addContainerGap())
        );

        // leftPanel keeps its preferred width and full height, while applicationsPanel absorbs all
        // extra width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(applicationsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(applicationsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>                        

    /**
     * Opens the dictionary dialog for the categories (3751).
     *
     * @param evt
     */
    void openCategoryDialog(ActionEvent evt) {
        // Builds a dictionary editor for table 3751, the list that localizeTexts loads into
        // categoryCombo. Its title is the localized category caption.
        InterfacePanelEinstellungen_Detail panelEinstellungDetail = new PE_TAB_Dict_Combo_Detail(
                controller,
                controller.s("kategorie"),
                3751,
                0,
                null
        );
        PanelEinstellungListeConfig config = panelEinstellungDetail.getConfig();
        // The detail part of the editor is hidden and the dialog is sized to 550 by 600 before it
        // is shown.
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        // The dialog receives a CategoryComboListener built with this panel. categoryCombo is
        // package-private, so classes in this package can reach it.
        new DialogEinstellungenDict(
                controller,
                new PE_TAB(controller, panelEinstellungDetail, null),
                new CategoryComboListener(this)).setVisible(true);
    }//

    // --------------------------------------------------------

    /**
     * Opens the dictionary dialog for the branches (3752).
     *
     * @param evt
     */
    void openBranchDialog(ActionEvent evt) {
        // Same setup as openCategoryDialog, for table 3752, with a BranchComboListener built with
        // this panel.
        InterfacePanelEinstellungen_Detail panelEinstellungDetail = new PE_TAB_Dict_Combo_Detail(
                controller,
                controller.s("branche"),
                3752,
                0,
                null
        );
        PanelEinstellungListeConfig config = panelEinstellungDetail.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        new DialogEinstellungenDict(
                controller,
                new PE_TAB(controller, panelEinstellungDetail, null),
                new BranchComboListener(this)).setVisible(true);
    }//

    // --------------------------------------------------------

    /**
     * Opens the dictionary dialog for the legal forms (3753).
     *
     * @param evt
     */
    void openLegalFormDialog(ActionEvent evt) {
        // Same setup as openCategoryDialog, for table 3753, with a LegalFormComboListener built
        // with this panel.
        InterfacePanelEinstellungen_Detail panelEinstellungDetail = new PE_TAB_Dict_Combo_Detail(
                controller,
                controller.s("rechtsform"),
                3753,
                0,
                null
        );
        PanelEinstellungListeConfig config = panelEinstellungDetail.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        new DialogEinstellungenDict(
                controller,
                new PE_TAB(controller, panelEinstellungDetail, null),
                new LegalFormComboListener(this)).setVisible(true);
    }//

    // --------------------------------------------------------
    void openLoginLink(ActionEvent evt) {
        String loginLink = loginLinkField.getText();
        if (!loginLink.toUpperCase().startsWith("HTTP")) {
            loginLink = "http://" + loginLink;
        }
        controller.openUrlInBrowser(loginLink);
    }//

    // --------------------------------------------------------
    void copyLogin(ActionEvent evt) {
        // Wraps the login text in a StringSelection and puts it on the system clipboard. Passing
        // null as the owner means no callback runs when another program replaces the contents.
        StringSelection stringSelection = new StringSelection(loginField.getText());
        Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
        clpbrd.setContents(stringSelection, null);
    }//

    // --------------------------------------------------------
    void copyPassword(ActionEvent evt) {
        // Copies the password field's text to the system clipboard as plain text, in the same way
        // as copyLogin.
        StringSelection stringSelection = new StringSelection(passwordField.getText());
        Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
        clpbrd.setContents(stringSelection, null);
    }//

    // --------------------------------------------------------
    void openWebsite(ActionEvent evt) {
        // Applies the same scheme rule as openLoginLink to the website field before the URL is
        // opened.
        String websiteText = websiteField.getText();
        if (!websiteText.toUpperCase().startsWith("HTTP")) {
            websiteText = "http://" + websiteText;
        }
        controller.openUrlInBrowser(websiteText);
    }//

    void onAddButton(ActionEvent evt) {
    }//

    // --------------------------------------------------------
    void onDeleteButton(ActionEvent evt) {
    }//

    void onEditButton(ActionEvent evt) {
    }//

    // --------------------------------------------------------
    final void onSettingsButton(ActionEvent evt) {
    }//

    // --------------------------------------------------------
    final void printTable(ActionEvent evt) {
        // Prints the table under the localized applications title, passing this panel along as the
        // last argument.
        new DialogPrintPdf(controller, table, controller.s("27_bewerbungen"), this).drucken();
    }//

    // --------------------------------------------------------
    final void exportTableCsv(ActionEvent evt) {
        // The file name is the localized title, a space and the current date in the controller's
        // format, for example the title followed by today's date.
        String fileName = controller.s("27_bewerbungen");
        fileName += " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, table, fileName);
    }//

    // --------------------------------------------------------
    final void exportTablePdf(ActionEvent evt) {
        // Uses the same dialog as printTable but saves the table as a PDF file instead of printing
        // it.
        new DialogPrintPdf(controller, table, controller.s("27_bewerbungen"), this).speichernAlsPdf();
    }//

    // --------------------------------------------------------
    final void clearFilter(ActionEvent evt) {
        // The field is emptied first, so applyFilter adds only the record-id condition.
        filterField.setText("");
        applyFilter();
    }//

    void onStar1MouseEntered(MouseEvent evt) {
    }//

    // --------------------------------------------------------
    void onStar1MouseExited(MouseEvent evt) {
    }//

    void onStar2MouseEntered(MouseEvent evt) {
    }//

    // --------------------------------------------------------
    void onStar2MouseExited(MouseEvent evt) {
    }//

    void onStar3MouseEntered(MouseEvent evt) {
    }//

    // --------------------------------------------------------
    void onStar3MouseExited(MouseEvent evt) {
    }//

    void onStar4MouseEntered(MouseEvent evt) {
    }//

    // --------------------------------------------------------
    void onStar4MouseExited(MouseEvent evt) {
    }//

    void onStar5MouseEntered(MouseEvent evt) {
    }//

    // --------------------------------------------------------
    void onStar5MouseExited(MouseEvent evt) {
    }//

    /**
     * Returns the same text as getNameValue, but through a public method.
     */
    public String getNameText() {
        return nameField.getText();
    }//---------------------------------------------------------

    /**
     * True only once the constructor has finished.
     */
    public boolean isFormInitialisiert() {
        return initialized;
    }//---------------------------------------------------------

    /**
     * Called through the TmListeners registration made on this panel. Reason 1 is the filter
     * field's code from addListeners, and any other reason is ignored here.
     */
    public void feldeGeaendert(int reason) {
        if (reason == 1) { // filter field
            applyFilter();
        }
    }//---------------------------------------------------------

    // **********************************************************************
    //  FILTER UMSETZUNG
    // **********************************************************************
    private void applyFilter() {
        // The conditions are rebuilt from scratch on each call, so an earlier filter text never
        // stays in effect.
        filterConfig.removeAllBedingungen();
        // Column 17 of the table must equal this record's id, so the table lists only rows linked
        // to the record being edited. For a new record, this is the rowId passed to the
        // constructor.
        filterConfig.addBedingung(17, "" + rowId);
        // filter field
        String feldInhalt = filterField.getText().trim();
        if (!feldInhalt.isEmpty()) {
            // A non-blank filter text, with surrounding spaces trimmed, is matched against all the
            // filterColumns. The value 6 is passed to the library unchanged.
            filterConfig.addBedingung(filterColumns, feldInhalt, 6);
        }
        // Until initTable has built the model, this call does nothing.
        refreshTable();
    }//---------------------------------------------------------

    public void refreshTable() {
        // Guards the first applyFilter call, which initTable makes before the model exists.
        if (tableModel == null)
        {
            // table not initialized yet
            return; 
        }
        // After the refresh, the count label is rewritten from the table's current row count, for
        // example "[3]".
        TmTabelle.refreshTabelle(tableModel, null, table);
        rowCountLabel.setText("[" +
                TmZahl.getZahlToString(controller, table.getRowCount()) + "]"
        );
        if (table.getRowCount() == 1) {
        }
    }//---------------------------------------------------------

    
    // Variables declaration - do not modify                     
    private JLabel boardCaptionLabel;
    /**
     * Every widget listed here is assigned in initComponents, which the constructor calls first,
     * so none of them is null afterwards.
     */
    private JButton branchEditButton;
    private JButton legalFormEditButton;
    private JTextField passwordField;
    private JButton addButton;
    private JPanel masterDataPanel;
    private JPanel remarkPanel;
    private JButton deleteButton;
    private JLabel filterCaptionLabel;
    private JButton openWebsiteButton;
    private JButton printButton;
    private JLabel categoryCaptionLabel;
    private JTextField numberField;
    private JPanel applicationsPanel;
    private JButton settingsButton;
    private JButton refreshButton;
    private JScrollPane remarkScroll;
    private JPanel loginDataPanel;
    private JLabel updatedDateLabel;
    private JLabel nameCaptionLabel;
    private JButton openLoginLinkButton;
    private JLabel numberCaptionLabel;
    private JLabel branchCaptionLabel;
    private JButton copyLoginButton;
    /**
     * Package-private, unlike most widget fields, so classes in this package can reach the three
     * combos and the table.
     */
    JComboBox<String> categoryCombo;
    private JLabel priorityCaptionLabel;
    private JTextField nameField;
    private JLabel websiteCaptionLabel;
    private JButton editButton;
    private JTextField foundedYearField;
    private JLabel loginCaptionLabel;
    private JButton copyPasswordButton;
    private JTextField loginField;
    private JLabel loginLinkCaptionLabel;
    private JTextField filterField;
    private JPanel leftPanel;
    private JLabel rowCountLabel;
    JTable table;
    private JLabel updatedTimeLabel;
    private JLabel foundedYearCaptionLabel;
    private JLabel createdDateLabel;
    JComboBox<String> legalFormCombo;
    private JPanel starPanel;
    private JScrollPane descriptionScroll;
    private JScrollPane tableScroll;
    private ButtonGroup toggleGroup;
    private JLabel legalFormCaptionLabel;
    private JButton starButton2;
    private JButton starButton1;
    private JTextArea descriptionArea;
    private JLabel createdTimeLabel;
    private JTextField loginLinkField;
    private JButton exportPdfButton;
    private JButton starButton3;
    private JLabel updatedCaptionLabel;
    private JButton exportCsvButton;
    private JButton starButton4;
    private JTextField websiteField;
    private JLabel passwordCaptionLabel;
    private JLabel createdCaptionLabel;
    private JTextArea remarkArea;
    private JButton categoryEditButton;
    JComboBox<String> branchCombo;
    private JButton starButton5;
    private ButtonGroup altToggleGroup;
    // End of variables declaration                   

}

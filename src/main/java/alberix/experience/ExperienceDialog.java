/*
 * Modal Swing dialog that creates or edits one record: a start month and year, an end month and
 * year with an ongoing flag, a company, a branch picked from a combo box, a position, a
 * description, a place and a country. The constructor builds the components, sets translated texts
 * through the controller, copies an existing DataboxZeile into the fields, derives the read-only
 * month-name and year display fields, and only then attaches listeners. Changes to the four number
 * fields and the checkbox arrive in feldeGeaendert, which recomputes the display fields, and Enter
 * in a registered field calls save. save validates the display fields, writes the form into the
 * row by column index 0 to 12, adds or updates that row in the controller's data under tableId,
 * passes it to the IListener and hides the dialog.
 */
package alberix.experience;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

/**
 * The dialog passes itself to TmListeners in initListeners, and the codes it registers there (0, 1
 * and 2) are the ones feldeGeaendert dispatches on.
 */
public class ExperienceDialog extends JDialog implements TmListenersInterface {

    private Controller controller;
    /**
     * Stays null for a new record until the first successful save, when save replaces it with a
     * fresh DTO. initTexts reads it to pick the title, and loadRow reads it to decide whether to
     * fill the fields.
     */
    private DataboxZeile row; // NULL bei neu
    /**
     * For an existing row this is that row's id. For a new record it is taken from a DTO created
     * in loadRow and later copied onto the DTO that save creates, so the stored row carries the id
     * reserved when the dialog opened.
     */
    private int rowId;
    /**
     * Receives the saved row at the end of save. It is not called on cancel or when validation
     * fails.
     */
    private IListener listener;
    /**
     * False while the constructor fills the fields and while feldeGeaendert rewrites them;
     * isFormInitialisiert exposes it.
     */
    boolean formInitialized = false;
    /**
     * Table that save adds the new row to or updates the existing row in.
     */
    private int tableId;
    /**
     * Becomes the title of detailPanel's border in initTexts.
     */
    private String      sectionTitle;
    private JButton cancelButton;
    private JButton saveButton;
    private JButton browseButton;
    private JCheckBox ongoingCheckBox;
    /**
     * Filled from data table 3752 in initTexts. Its selected value is stored in column 8 and
     * restored through TmUtils.setComboItem.
     */
    JComboBox branchCombo;
    private JLabel fromMonthLabel;
    private JLabel placeLabel;
    private JLabel countryLabel;
    private JLabel fromYearLabel;
    private JLabel toMonthLabel;
    private JLabel toYearLabel;
    private JLabel dashLabel;
    private JLabel companyLabel;
    private JLabel branchLabel;
    private JLabel positionLabel;
    private JLabel descriptionLabel;
    private JPanel periodPanel;
    private JPanel fromPanel;
    private JPanel toPanel;
    private JPanel datesPanel;
    private JPanel toWrapperPanel;
    private JPanel fromWrapperPanel;
    private JPanel detailPanel;
    private JScrollPane descriptionScroll;
    private JTextArea descriptionArea;
    private JTextField fromMonthField;
    private JTextField positionField;
    private JTextField placeField;
    private JTextField countryField;
    private JTextField fromYearField;
    private JTextField toMonthField;
    private JTextField toYearField;
    /**
     * Disabled display field holding the month name derived from fromMonthField. validateInput
     * checks this field rather than the raw number, and saveToRow stores it in column 2.
     */
    private JTextField fromMonthNameField;
    /**
     * Shows fromYearField's number only when it lies between 1900 and 2100 and is empty otherwise.
     * saveToRow stores this text, not the raw field, in column 1.
     */
    private JTextField fromYearDisplayField;
    /**
     * End counterpart of fromMonthNameField, stored in column 5. It is emptied whenever the
     * ongoing box is checked.
     */
    private JTextField toMonthNameField;
    /**
     * End year as shown, stored in column 4. It follows the same 1900 to 2100 rule as the start
     * year.
     */
    private JTextField toYearDisplayField;
    private JTextField companyField;

    public ExperienceDialog(Controller controller, DataboxZeile row, IListener listener, int tableId, String sectionTitle) {
        // Modal with the controller's main window as owner, so a caller's setVisible(true) blocks
        // until save or cancel hides the dialog.
        super(controller.getGui(), true);

        // Builds only Swing objects and loads icons, so it can run before controller and the other
        // fields are assigned. Everything after this line needs the components to exist.
        initComponents();

        this.controller = controller;
        this.row = row;
        this.listener = listener;
        this.tableId = tableId;
        this.sectionTitle = sectionTitle;

        // Dialog-Verhalten
        TmDialog.setEscListener(this);
        // Runs after initComponents has called pack, so the dialog already has its packed size
        // when it is positioned.
        TmDialog.setDialogPosition(this);

        // The order matters. initTexts needs controller and sectionTitle and empties every text
        // field, so loadRow must come after it. updateMonthNames derives the display fields from
        // what loadRow filled in. Listeners are attached only after that, so loading fires no
        // change or save callbacks, and formInitialized turns true last.
        initTexts();  // alle Beschriftungen setzen
        loadRow();  // Daten in die GUI laden
        updateMonthNames(); // zeigt die Monatsnamen direkt an
        initListeners();    // Listener einhängen
        // Focus goes to the first editable field, because the summary fields above it are
        // disabled.
        fromMonthField.requestFocus();   // „Ab – Monat“ aktiv
        formInitialized = true;

    }

    /**
     * Replaces the builder's default texts with strings from controller.s, sets the window title
     * to create or change depending on whether row is null, empties the text fields, disables the
     * four display fields and loads the branch combo. It reads row and sectionTitle, so it must
     * run after the constructor assigns them.
     */
    private void initTexts() {
        // Beschriftungen
        ((TitledBorder) periodPanel.getBorder()).setTitle(controller.s("zeitraum"));

        ((TitledBorder) fromPanel.getBorder()).setTitle(controller.s("ab"));
        fromMonthLabel.setText(controller.s("monat") + ":");
        fromYearLabel.setText(controller.s("jahr") + ":");

        ((TitledBorder) toPanel.getBorder()).setTitle(controller.s("bis"));
        toMonthLabel.setText(controller.s("monat") + ":");
        toYearLabel.setText(controller.s("jahr") + ":");

        ongoingCheckBox.setText(controller.s("noch_andauernd"));

        // Detail-Block unten (Stammdaten)
        ((TitledBorder) detailPanel.getBorder()).setTitle(sectionTitle);
        companyLabel.setText(controller.s("unternehmen") + ":");
        branchLabel.setText(controller.s("branche") + ":");
        positionLabel.setText(controller.s("funktionsbezeichnung") + ":");
        descriptionLabel.setText(controller.s("taetigkeitsbeschreibung") + ":");
        placeLabel.setText(controller.s("ort") + ":");
        countryLabel.setText(controller.s("land") + ":");

        // Dialog-Buttons & Titel
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));
        if (row == null) {
            this.setTitle(controller.s("anlegen"));
        } else {
            this.setTitle(controller.s("aendern"));
        }

        // Textfelder initialisieren
        fromMonthField.setText("");
        fromYearField.setText("");
        toMonthField.setText("");
        toYearField.setText("");

        fromMonthNameField.setText("");
        fromYearDisplayField.setText("");
        toMonthNameField.setText("");
        toYearDisplayField.setText("");

        companyField.setText("");
        positionField.setText("");
        placeField.setText("");
        countryField.setText("");

        // Anzeigefelder sperren
        TmTextEdit.setEnabled(fromMonthNameField, false);
        TmTextEdit.setEnabled(fromYearDisplayField, false);
        TmTextEdit.setEnabled(toMonthNameField, false);
        TmTextEdit.setEnabled(toYearDisplayField, false);

        // Tabs in der Beschreibung abschalten
        TmTextArea.turnOffTabs(descriptionArea);

        // Branchencombo befüllen
        Databox_Combobox.fillComboAusDatabox(controller, branchCombo, 3752, 0, 2);

    }

    /**
     * For a new record this only reserves an id, and the fields stay as initTexts left them. For
     * an existing row it copies columns by fixed index: 0 and 1 are the start month and year, 3
     * and 4 the end month and year, 6 the ongoing flag, and 7 to 12 company, branch, position,
     * description, place and country. Columns 2 and 5 are not read back, because updateMonthNames
     * recomputes the names from the numbers.
     */
    private void loadRow() {
        //Dialog füllen
        if (row == null) {
            // The DTO created here is used only for its id. save creates a second DTO and copies
            // this id onto it.
            this.rowId = controller.newDto().getId();
            return;
        }

        this.rowId = row.getId();

        fromMonthField.setText(row.get(0));
        fromYearField.setText(row.get(1));

        toMonthField.setText(row.get(3));
        toYearField.setText(row.get(4));
        // Only the exact text "J" checks the box; any other stored value leaves it unchecked.
        ongoingCheckBox.setSelected(row.get(6).equals("J"));

        companyField.setText(row.get(7));
        // Needs the combo to be filled already, which initTexts does before loadRow runs.
        TmUtils.setComboItem(row.get(8), branchCombo);

        positionField.setText(row.get(9));
        descriptionArea.setText(row.get(10));
        placeField.setText(row.get(11));
        countryField.setText(row.get(12));

    }

    /**
     * Writes the form into row using the same column indexes that loadRow reads. The year columns
     * take the display fields, which are empty unless the typed year is 1900 to 2100, and columns
     * 2 and 5 take the derived month names. It needs a non-null row, which save guarantees before
     * calling it.
     */
    private void saveToRow() {
        //row setzen
        row.set(0, fromMonthField.getText());
        row.set(1, fromYearDisplayField.getText());    // Anzeige-Jahr aus dem Display-Feld
        row.set(2, fromMonthNameField.getText());      // Monats-Text aus Monats-Feld


        row.set(3, toMonthField.getText());
        row.set(4, toYearDisplayField.getText());
        row.set(5, toMonthNameField.getText());

        // The flag is stored as "J" or "N", matching the "J" test in loadRow.
        if (ongoingCheckBox.isSelected()) {
            row.set(6, "J");
        } else {
            row.set(6, "N");
        }

        row.set(7, companyField.getText());
        row.set(8, TmUtils.getComboValue(branchCombo));
        row.set(9, positionField.getText());
        row.set(10, descriptionArea.getText());
        row.set(11, placeField.getText());
        row.set(12, countryField.getText());

    }

    /**
     * Checks the derived display fields, not what the user typed, so an out-of-range entry counts
     * as missing. For example, month "13" leaves fromMonthNameField empty and the start month is
     * reported. All messages are collected in one FehlerMeldungController and shown together.
     */
    private boolean validateInput() {
        FehlerMeldungController errors = new FehlerMeldungController(controller);

        // Pflicht: „Ab“ Monat/Jahr
        errors.checkUnleeresFeld(fromMonthNameField, controller.s("monat"));
        errors.checkUnleeresFeld(fromYearDisplayField, controller.s("jahr"));

        // Wenn NICHT „noch andauernd“, dann auch „Bis“ Monat/Jahr prüfen
        if (!ongoingCheckBox.isSelected()) {
            errors.checkUnleeresFeld(toMonthNameField, controller.s("monat"));
            errors.checkUnleeresFeld(toYearDisplayField, controller.s("jahr"));
        }

        // On false, save returns at once, so the dialog stays open and row, the data table and the
        // listener are left untouched.
        if (errors.istFehlerhaft()) {

            errors.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Registers this dialog with TmListeners under code 1 for the four number fields, code 2 for
     * the checkbox and code 0 for Enter. The company, position, place and country fields get only
     * the Enter registration, so editing them triggers no recomputation. descriptionArea and
     * branchCombo get no registration here.
     */
    private void initListeners() {
        // Bei jeder Änderung der Zahlen → Monatsname neu berechnen
        TmListeners.initListener(this, fromMonthField, 1);
        TmListeners.initListener(this, fromYearField, 1);
        TmListeners.initListener(this, toMonthField, 1);
        TmListeners.initListener(this, toYearField, 1);

        // „Noch andauernd“ → Bis-Felder aktualisieren
        TmListeners.initListener(this, ongoingCheckBox, 2);

        // Enter in Eingabefeldern → Speichern
        TmListeners.initEnterListener(this, fromMonthField, 0);
        TmListeners.initEnterListener(this, fromYearField, 0);
        TmListeners.initEnterListener(this, toMonthField, 0);
        TmListeners.initEnterListener(this, toYearField, 0);

        // Enter in Anzeige- und Stammdatenfeldern → Speichern
        TmListeners.initEnterListener(this, fromMonthNameField, 0);
        TmListeners.initEnterListener(this, fromYearDisplayField, 0);
        TmListeners.initEnterListener(this, toMonthNameField, 0);
        TmListeners.initEnterListener(this, toYearDisplayField, 0);
        TmListeners.initEnterListener(this, companyField, 0);
        TmListeners.initEnterListener(this, positionField, 0);
        TmListeners.initEnterListener(this, placeField, 0);
        TmListeners.initEnterListener(this, countryField, 0);
    }

    /**
     * Creates every component, lays them out with GroupLayout and ends with pack. The texts set
     * here are overwritten by initTexts. The three button listener objects are each constructed
     * with this dialog.
     */
    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        periodPanel = new JPanel();
        fromMonthNameField = new JTextField();
        fromYearDisplayField = new JTextField();
        dashLabel = new JLabel();
        toMonthNameField = new JTextField();
        toYearDisplayField = new JTextField();
        datesPanel = new JPanel();
        fromWrapperPanel = new JPanel();
        fromPanel = new JPanel();
        fromMonthLabel = new JLabel();
        fromYearLabel = new JLabel();
        fromMonthField = new JTextField();
        fromYearField = new JTextField();
        toWrapperPanel = new JPanel();
        toPanel = new JPanel();
        toMonthLabel = new JLabel();
        toYearLabel = new JLabel();
        toMonthField = new JTextField();
        toYearField = new JTextField();
        ongoingCheckBox = new JCheckBox();
        detailPanel = new JPanel();
        companyLabel = new JLabel();
        branchLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        companyField = new JTextField();
        positionField = new JTextField();
        positionLabel = new JLabel();
        descriptionLabel = new JLabel();
        placeLabel = new JLabel();
        countryLabel = new JLabel();
        placeField = new JTextField();
        countryField = new JTextField();
        branchCombo = new JComboBox<>();
        browseButton = new JButton();

        // Closing from the title bar disposes the dialog, whereas onCancel and save only hide it
        // with setVisible(false).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // getResource gives null for an image missing from the classpath, and ImageIcon cannot be
        // built from a null URL, so these icon files must be present for the dialog to open.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelListener(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveListener(this));

        periodPanel.setBorder(BorderFactory.createTitledBorder("Zeitraum"));

        fromMonthNameField.setText("jTextField5");

        fromYearDisplayField.setText("jTextField6");

        dashLabel.setText("-");

        toMonthNameField.setText("jTextField7");

        toYearDisplayField.setText("jTextField8");

        // Lays out one row of the four read-only summary fields: the start month name (130 px) and
        // year (70 px), a dash, then the end month name and year at the same widths. The trailing
        // gap absorbs any extra width.
        GroupLayout periodPanelLayout = new GroupLayout(periodPanel);
        periodPanel.setLayout(periodPanelLayout);
        periodPanelLayout.setHorizontalGroup(
            periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fromMonthNameField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fromYearDisplayField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dashLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(toMonthNameField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toYearDisplayField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        periodPanelLayout.setVerticalGroup(
            periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromMonthNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromYearDisplayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dashLabel)
                    .addComponent(toMonthNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearDisplayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // One row with two columns gives the start and end wrappers equal widths.
        datesPanel.setLayout(new GridLayout(1, 2));

        fromPanel.setBorder(BorderFactory.createTitledBorder("Ab"));

        fromMonthLabel.setText("Monat:");

        fromYearLabel.setText("Jahr:");

        fromMonthField.setText("jTextField1");

        fromYearField.setText("jTextField2");

        // The labels share a right-aligned column, and the month and year fields are 40 px and 60
        // px wide. The trailing gaps of 147 and 46 are preferred sizes that can grow.
        GroupLayout fromPanelLayout = new GroupLayout(fromPanel);
        fromPanel.setLayout(fromPanelLayout);
        fromPanelLayout.setHorizontalGroup(
            fromPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fromPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fromPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(fromYearLabel)
                    .addComponent(fromMonthLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fromPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fromMonthField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(147, Short.MAX_VALUE))
        );
        fromPanelLayout.setVerticalGroup(
            fromPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fromPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fromPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromMonthLabel)
                    .addComponent(fromMonthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fromPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromYearLabel)
                    .addComponent(fromYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(46, Short.MAX_VALUE))
        );

        // fromWrapperPanel adds a container gap only on the left, while toWrapperPanel adds one on
        // both sides, so the pair ends with a right margin.
        GroupLayout fromWrapperPanelLayout = new GroupLayout(fromWrapperPanel);
        fromWrapperPanel.setLayout(fromWrapperPanelLayout);
        fromWrapperPanelLayout.setHorizontalGroup(
            fromWrapperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fromWrapperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fromPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        fromWrapperPanelLayout.setVerticalGroup(
            fromWrapperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fromPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        datesPanel.add(fromWrapperPanel);

        toPanel.setBorder(BorderFactory.createTitledBorder("Bis"));

        toMonthLabel.setText("Monat:");

        toYearLabel.setText("Jahr:");

        toMonthField.setText("jTextField3");

        toYearField.setText("jTextField4");

        ongoingCheckBox.setText("Noch andauernd");

        // The checkbox sits in the same left-aligned column as the end fields and appears below
        // the year field.
        GroupLayout toPanelLayout = new GroupLayout(toPanel);
        toPanel.setLayout(toPanelLayout);
        toPanelLayout.setHorizontalGroup(
            toPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(toPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(toYearLabel)
                    .addComponent(toMonthLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(toPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ongoingCheckBox)
                    .addComponent(toMonthField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        toPanelLayout.setVerticalGroup(
            toPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(toPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toMonthLabel)
                    .addComponent(toMonthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(toPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toYearLabel)
                    .addComponent(toYearField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ongoingCheckBox)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout toWrapperPanelLayout = new GroupLayout(toWrapperPanel);
        toWrapperPanel.setLayout(toWrapperPanelLayout);
        toWrapperPanelLayout.setHorizontalGroup(
            toWrapperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(toWrapperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(toPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // toPanel keeps its preferred height and an elastic gap below takes the rest. GridLayout
        // gives both wrappers the same height, so toPanel stays at the top while fromPanel
        // stretches.
        toWrapperPanelLayout.setVerticalGroup(
            toWrapperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(toWrapperPanelLayout.createSequentialGroup()
                .addComponent(toPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        datesPanel.add(toWrapperPanel);

        detailPanel.setBorder(BorderFactory.createTitledBorder("XXX - Ausbildung-Name"));

        companyLabel.setText("Unternehmen:");

        branchLabel.setText("Branche:");

        // Wraps at word boundaries and uses the text-field font from UIManager. Its visible height
        // is set by the 103 px given to descriptionScroll in detailPanel's layout.
        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        companyField.setText("jTextField9");

        positionField.setText("jTextField10");

        positionLabel.setText("Stelle:");

        descriptionLabel.setText("Positionbeschreibung:");

        placeLabel.setText("Ort:");

        countryLabel.setText("Land:");

        placeField.setText("jTextField11");

        countryField.setText("jTextField12");

        branchCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        browseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
        browseButton.addActionListener(new BrowseListener(this));

        // Places six labels right-aligned in one column and the inputs in a second column that
        // stretches, with branchCombo sharing its row with the 28 px browse button. Vertically the
        // description row is 103 px high and its label is aligned to the top.
        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(countryLabel)
                    .addComponent(placeLabel)
                    .addComponent(descriptionLabel)
                    .addComponent(branchLabel)
                    .addComponent(companyLabel)
                    .addComponent(positionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE)
                    .addComponent(companyField)
                    .addComponent(placeField)
                    .addComponent(countryField)
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addComponent(branchCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(browseButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addComponent(positionField))
                .addContainerGap())
        );
        detailPanelLayout.setVerticalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(companyLabel)
                    .addComponent(companyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(branchCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(branchLabel))
                    .addComponent(browseButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(positionLabel)
                    .addComponent(positionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionLabel)
                    .addComponent(descriptionScroll, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(placeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(placeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Stacks the summary row, the start and end panels, the detail panel and the buttons from
        // top to bottom. datesPanel spans the full width without container gaps while the others
        // are inset, and a gap with zero minimum pushes save and cancel to the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(datesPanel, GroupLayout.DEFAULT_SIZE, 627, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(periodPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(periodPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(datesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes above before the constructor positions it.
        pack();
    }

    /**
     * Hides the dialog without touching row, the data table or the listener. The window is not
     * disposed here.
     */
    final void onCancel(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Goes through the same validation as Enter, so an invalid form keeps the dialog open.
     */
    final void onSave(ActionEvent evt) {
        save();
    }

    /**
     * Opens the settings dialog for the branch list with its detail panel hidden and a size of 550
     * by 600. A ComboRefreshListener built with this dialog is handed to DialogEinstellungenDict.
     */
    final void onBrowse(ActionEvent evt) {

        // Branchen-Liste zum Bearbeiten öffnen
        int dictTableId = 3752;
        int feld = 0;
        InterfacePanelEinstellungen_Detail infoBox = new PE_TAB_Dict_Combo_Detail(controller, controller.s("branche"), dictTableId, feld, null);

        // Konfiguration holen
        PanelEinstellungListeConfig cfg = infoBox.getConfig();

        // Changed on the config taken from infoBox before infoBox is wrapped in PE_TAB and passed
        // to the dialog.
        cfg.setPanelDetailHide(true);
        cfg.setDialogSize(new Dimension(550, 600));

        // Dialog
        DialogEinstellungenDict dlg = new DialogEinstellungenDict(controller, new PE_TAB(controller, infoBox, null), new ComboRefreshListener(this));
        dlg.setVisible(true);
    }

    /**
     * Returns false during construction and while feldeGeaendert is updating fields.
     */
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * Handles the codes registered in initListeners, and any other code does nothing. The checks
     * are separate ifs, but each code matches only one branch.
     */
    public void feldeGeaendert(int code) {
        if (code == 0) {
            // Code 0 comes from Enter in a registered field, and saving validates first.
            save();
        }
        if (code == 1) {

            formInitialized = false; //nicht beim Initialisieren triggern
            // Monatsnamen / Jahr-Anzeige aktualisieren (ab/bis)
            updateMonthNames();
            formInitialized = true;
        }
        // Unchecking the box fills the end fields with the current month and year as plain
        // numbers, so in month 7 the month field becomes "7" with no leading zero. Checking the
        // box leaves them alone here, and updateMonthNames then empties and disables them.
        if (code == 2) {

            formInitialized = false; //nicht beim Initialisieren triggern

            // Bis ggf. mit aktuellem Datum vorbelegen
            if (!ongoingCheckBox.isSelected()) {
                // auf aktuelles Monat/Jahr setzen, als Startannahme
                int month = TmDatum.getMM_int_ausDate(new Date());
                int year = TmDatum.getYYYY_int_ausDate(new Date());

                toMonthField.setText("" + month);
                toYearField.setText("" + year);
            }
            // Werte (Name/Anzeigejahr) synchronisieren
            updateMonthNames();
            formInitialized = true;
        }
    }

    /**
     * Derives the four display fields from the raw number fields and then applies the ongoing
     * state. TmUtils.pars falls back to -1 on text it cannot read, which fails both range checks,
     * so empty or invalid input empties the display field. For example, month "x" or "13" gives an
     * empty name, and year "1899" or "2101" gives an empty year.
     */
    private void updateMonthNames() {
        int month;
        int year;
        String monthName;

        // Zahlen auslesen (fehlerrobust)
        month = TmUtils.pars(fromMonthField.getText(), -1);
        // Only months 1 to 12 get a name from TmUtils.getMonatName; anything else leaves the name
        // field empty, which validateInput then reports.
        if (month >= 1 && month <= 12) {
            monthName = TmUtils.getMonatName(controller, month);
            fromMonthNameField.setText(monthName);
        } else {
            fromMonthNameField.setText("");
        }
        year = TmUtils.pars(fromYearField.getText(), -1);
        // Valid years are copied back as the parsed number, so " 1950 " with spaces would show as
        // "1950" if pars accepts it, while any year outside 1900 to 2100 is blanked.
        if (year >= 1900 && year <= 2100) {
            fromYearDisplayField.setText("" + year);
        } else {
            fromYearDisplayField.setText("");
        }

        month = TmUtils.pars(toMonthField.getText(), -1);
        if (month >= 1 && month <= 12) {
            monthName = TmUtils.getMonatName(controller, month);
            toMonthNameField.setText(monthName);
        } else {
            toMonthNameField.setText("");
        }
        year = TmUtils.pars(toYearField.getText(), -1);
        if (year >= 1900 && year <= 2100) {
            toYearDisplayField.setText("" + year);
        } else {
            toYearDisplayField.setText("");
        }

        // Ggf. Felder für 'noch andauernd' leeren
        if (ongoingCheckBox.isSelected()) {
            // These raw fields are emptied before being disabled, so saveToRow writes empty end
            // columns and validateInput skips them while the box stays checked.
            toMonthField.setText("");
            toYearField.setText("");
            toMonthNameField.setText("");
            toYearDisplayField.setText("");

            TmTextEdit.setEnabled(toMonthField, false);
            TmTextEdit.setEnabled(toYearField, false);
        } else {
            // Unchecking re-enables the end fields; their contents are whatever feldeGeaendert
            // pre-filled for code 2.
            TmTextEdit.setEnabled(toMonthField, true);
            TmTextEdit.setEnabled(toYearField, true);
        }

    }

    // Prüfen, Zeile anlegen bzw. aktualisieren und Dialog schließen
    private void save() {
        // When validation fails the messages have already been shown, and the dialog stays open
        // for correction.
        if (!validateInput()) {
            return;
        }

        // For a new record, a fresh DTO gets the id reserved in loadRow, is filled and added to
        // tableId. row then stays set, so a later save on the same dialog instance updates that
        // row instead of adding another.
        if (row == null) {
            row = controller.newDto();
            row.setId(rowId);
            saveToRow();
            controller.getData().add(tableId, row);

        } else {
            saveToRow();
            controller.getData().updateTabelle(tableId, row);
        }

        // The listener gets the same row object that was stored, for both new and changed records,
        // before the dialog is hidden.
        listener.updateListener(row);
        setVisible(false);
    }

}

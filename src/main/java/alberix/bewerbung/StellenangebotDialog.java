/*
 * Shows a modal Swing dialog that creates or edits one row of the table
 * BewerbungPanel.bewerbungId: a number, a name, a status, a star rating, three dictionary
 * selections, free text fields and a link to a parent record in table 3750. The constructor builds
 * the components, localises them and loads defaults and combo entries from tables 3712 to 3715. It
 * then either copies an existing row's columns into the form or, for a new entry, generates a
 * unique number and reserves an id. Saving is triggered by the save button or by feldeGeaendert
 * with field 0; it validates the number, writes each form value back to the column it was read
 * from, adds or updates the row in the data store, notifies the listener and hides the dialog.
 * Three folder buttons open dictionary editors for the deadline, type and location tables.
 */
package alberix.bewerbung;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import alberix.ui.StarRating;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Edit form for one row; it implements TmListenersInterface so that the field number 0 registered
 * in addEnterListeners comes back through feldeGeaendert and triggers a save.
 */
public class StellenangebotDialog extends JDialog implements TmListenersInterface {

    private Controller controller;

    /**
     * Zeile, die geändert wird.
     *
     * Ist null, wenn eine neue Zeile angelegt wird.
     */
    private DataboxZeile row;
    /**
     * Id used by the number check and by isNumberTaken to skip this row's own entry; for a new
     * entry it comes from a fresh DTO in loadRow and is copied onto the row that save creates.
     */
    private int rowId;
    /**
     * Numeric part of a generated number; it stays 0 for existing rows because only generateNumber
     * sets it, and saveToRow writes the stored counter only when it is non-zero.
     */
    private int numberSuffix;

    /**
     * Receives the saved row through updateListener at the end of save.
     */
    private IListener listener;

    /**
     * Creation and change timestamps shown in the date and time labels; both start as the current
     * time in initTexts and are replaced by stored values in loadRow when those are not empty.
     */
    private String createdTimestamp;
    private String changedTimestamp;

    /**
     * Becomes true only as the last step of the constructor and is reported by
     * isFormInitialisiert.
     */
    boolean initialised = false;
    /**
     * Value from column 3 of table 3712 for the selected status; it is written to column 7 and
     * keeps its last value when no table row matches the combo.
     */
    private String status = "";
    private int selectedIndex = -1;

    /**
     * Wraps the five star buttons; it exists only after initComponents has created them and must
     * exist before loadRow reads the rating.
     */
    private StarRating starRating;
    private int objectId; // id des übergeordneten Datensatzes (Tabelle 3750)

    private JButton cancelButton;
    private JButton saveButton;
    private JButton urlButton;
    private JButton statusFolderButton;
    private JButton deadlineFolderButton;
    private JButton typeFolderButton;
    private JButton locationFolderButton;
    private JButton star1Button;
    private JButton star2Button;
    private JButton star3Button;
    private JButton star4Button;
    private JButton star5Button;
    private JCheckBox initiativeCheckbox;
    private JComboBox statusCombo;
    /**
     * Package visibility on these three combos, unlike the other components, makes them reachable
     * from other classes in this package.
     */
    JComboBox deadlineCombo;
    JComboBox typeCombo;
    JComboBox locationCombo;
    private JLabel createdLabel;
    private JLabel priorityLabel;
    private JLabel titleLabel;
    private JLabel deadlineLabel;
    private JLabel typeLabel;
    private JLabel locationLabel;
    private JLabel salaryLabel;
    private JLabel websiteLabel;
    private JLabel descriptionLabel;
    private JLabel currencyLabel;
    private JLabel changedLabel;
    private JLabel createdDateLabel;
    private JLabel createdTimeLabel;
    private JLabel changedDateLabel;
    private JLabel changedTimeLabel;
    private JLabel numberLabel;
    private JLabel nameLabel;
    private JLabel statusLabel;
    private JPanel masterDataPanel;
    private JPanel starPanel;
    private JPanel offerPanel;
    private JScrollPane descriptionScroll;
    private JTextArea descriptionArea;
    private JTextField numberField;
    private JTextField nameField;
    private JTextField salaryField;
    private JTextField currencyField;
    private JTextField websiteField;

    /**
     * Creates the dialog; a null row creates a new entry.
     */
    public StellenangebotDialog(Controller controller, DataboxZeile row, IListener listener, int fkParent) {
        // The owner is the controller's main window and true makes the dialog modal, so
        // setVisible(true) blocks the caller until the dialog is hidden.
        super(controller.getGui(), true);
        // Must run first: every later step reads or writes the components created here.
        initComponents();

        this.controller = controller;
        this.row = row;
        this.listener = listener;
        this.objectId = fkParent;

        TmDialog.setEscListener(this);
        TmDialog.setDialogPosition(this);

        // Needs controller and row assigned above: it localises labels, picks the window title
        // from whether row is null and fills the combos.
        initTexts();

        // The button order here fixes which button counts as the first to the fifth star.
        starRating = new StarRating(star1Button, star2Button, star3Button, star4Button, star5Button);

        // Runs after initTexts so that stored values overwrite the defaults and combo selections
        // are made against combos that are already filled.
        loadRow();

        addEnterListeners();

        // Set last so isFormInitialisiert reports false for everything done while the form is
        // being filled.
        initialised = true;
    }

    /**
     * Replaces the design-time texts with strings from the controller, sets the defaults for a new
     * entry and fills the four combos; loadRow later overwrites the defaults for an existing row.
     */
    private void initTexts() {

        ((TitledBorder) masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
        createdLabel.setText(controller.s("createdt") + ":");
        changedLabel.setText(controller.s("geaendert") + ":");
        numberLabel.setText(controller.s("nummer") + ":");

        ((TitledBorder) offerPanel.getBorder()).setTitle(controller.s("stellenangebot"));
        initiativeCheckbox.setText(controller.s("initiativbewerbung"));
        titleLabel.setText(controller.s("bezeichnung") + ":");
        deadlineLabel.setText(controller.s("frist") + ":");
        typeLabel.setText(controller.s("typ") + ":");
        locationLabel.setText(controller.s("einsatzort") + ":");
        salaryLabel.setText(controller.s("gehalt") + ":");
        websiteLabel.setText(controller.s("internetseite") + ":");
        descriptionLabel.setText(controller.s("beschreibung") + ":");
        // The label after currencyField shows the controller's currency symbol instead of the
        // fixed text set in initComponents.
        currencyLabel.setText(controller.getWaehrungszeichen());

        // allgemein
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));

        if (row == null) {
            setTitle(controller.s("anlegen"));
        } else {
            setTitle(controller.s("aendern"));
        }

        // Daten
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        changedTimestamp = createdTimestamp;
        // Splits both timestamps into the four date and time labels.
        updateDateLabels();

        numberField.setText("");
        nameField.setText("");
        // Fills the status combo from table 3712; column 2 holds the values the combo offers, as
        // the lookup loops here and in saveToRow match against that column.
        Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 3712, 0, 2);
        // ersten mit "J" markierten Eintrag vorauswählen
        for (DataboxZeile zeile : controller.getData().getTabelle(3712, 0).getZeilen()) {
            if (zeile.get(4).equals("J")) {
                TmUtils.setComboItem(zeile.get(2), statusCombo);
                status = zeile.get(3);
                break;
            }
        }
        salaryField.setText("");
        // The other three combos come from tables 3713, 3714 and 3715, the same tables the
        // matching folder buttons open for editing.
        Databox_Combobox.fillComboAusDatabox(controller, deadlineCombo, 3713, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, typeCombo, 3714, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, locationCombo, 3715, 0, 2);
        currencyField.setText("");
        websiteField.setText("");
        descriptionArea.setText("");

        // Keeps the Tab key from being typed into the description area.
        TmTextArea.turnOffTabs(descriptionArea);

        // Each text field and the description area get the shared context menu.
        TmTextEdit.addKontextmenu(controller, numberField);
        TmTextEdit.addKontextmenu(controller, nameField);
        TmTextEdit.addKontextmenu(controller, salaryField);
        TmTextEdit.addKontextmenu(controller, currencyField);
        TmTextEdit.addKontextmenu(controller, websiteField);
        TmTextEdit.addKontextmenu(controller, descriptionArea);
    }

    /**
     * Copies the stored row into the form or, when row is null, prepares a new entry.
     */
    private void loadRow() {
        if (row == null) {
            // The number is generated before rowId is assigned, so isNumberTaken runs with rowId
            // still 0.
            numberField.setText(generateNumber());
            // Only the id of this fresh DTO is kept; save creates another DTO later and gives it
            // this id.
            rowId = controller.newDto().getId();
            return;
        }

        // Daten einordnen
        rowId = row.getId();
        // Columns 0 and 2 hold creation and change time; an empty value leaves the current time
        // from initTexts in place.
        if (!row.get(0).isEmpty()) {
            createdTimestamp = row.get(0);
        }
        if (!row.get(2).isEmpty()) {
            changedTimestamp = row.get(2);
        }
        updateDateLabels();

        // Column layout shared with saveToRow: 4 number, 5 name, 6 status value, 7 status from
        // table 3712, 8 rating, 9 checkbox, 10 to 16 the remaining fields in this order.
        numberField.setText(row.get(4));
        nameField.setText(row.get(5));
        TmUtils.setComboItem(row.get(6), statusCombo);
        // Status comes from column 7 as stored, not from a new lookup, so it is the value of the
        // last save.
        status = row.get(7);
        starRating.setRatingFromText(row.get(8));
        TmUtils.setCheckboxItem(row.get(9), initiativeCheckbox);
        salaryField.setText(row.get(10));
        TmUtils.setComboItem(row.get(11), deadlineCombo);
        TmUtils.setComboItem(row.get(12), typeCombo);
        TmUtils.setComboItem(row.get(13), locationCombo);
        currencyField.setText(row.get(14));
        websiteField.setText(row.get(15));
        descriptionArea.setText(row.get(16));
    }

    /**
     * Writes the form into row, which must not be null; save creates the row first for a new
     * entry.
     */
    private void saveToRow() {

        // Nummer beachten
        if (numberSuffix != 0) {
            controller.setDBEinstellung(BewerbungPanel2.numNummerKey, numberSuffix + "");
        }

        row.set(0, createdTimestamp);
        // An empty change time is filled with the creation time, otherwise with the current time;
        // example: a row first saved gets equal columns 0 and 2, and its next save gets a later
        // column 2.
        if (row.get(2).isEmpty()) {
            row.set(2, createdTimestamp);
        } else {
            row.set(2, TmTimestamp.getCurTimeStamp());
        }
        row.set(4, numberField.getText());
        row.set(5, nameField.getText());
        row.set(6, TmUtils.getComboValue(statusCombo));
        // Looks up column 3 for the selected status value in table 3712 again, because the user
        // may have changed the combo since loading.
        for (DataboxZeile zeile : controller.getData().getTabelle(3712, 0).getZeilen()) {
            if (zeile.get(2).equals(TmUtils.getComboValue(statusCombo))) {
                status = zeile.get(3);
                break;
            }
        }
        row.set(7, status);
        row.set(8, starRating.getRating());
        row.set(9, TmUtils.getCheckboxValue(initiativeCheckbox));
        row.set(10, salaryField.getText());
        row.set(11, TmUtils.getComboValue(deadlineCombo));
        row.set(12, TmUtils.getComboValue(typeCombo));
        row.set(13, TmUtils.getComboValue(locationCombo));
        row.set(14, currencyField.getText());
        row.set(15, websiteField.getText());
        row.set(16, descriptionArea.getText());

        // Daten des übergeordneten Datensatzes übernehmen
        DataboxZeile objById = controller.getData().getTabelle(3750, 0).getObjById(objectId);
        // The parent id is always stored, while columns 18 to 20 are copied from parent columns 4,
        // 5 and 13 only when the parent row is found; otherwise they keep their previous content.
        row.set(17, objectId);
        if (objById != null) { // the employer may not be saved yet
            row.set(18, objById.get(4));
            row.set(19, objById.get(5));
            row.set(20, objById.get(13));
        }
    }

    /**
     * Checks the entered number against column 4 of the main table, passing rowId so this row's
     * own entry is not a conflict; on an error the message is shown and save stops.
     */
    private boolean validateNumber() {
        FehlerMeldungController fehlerCtlr = new FehlerMeldungController(controller);

        fehlerCtlr.checkNummer(BewerbungPanel.bewerbungId, 4, rowId, numberField);

        if (fehlerCtlr.istFehlerhaft()) {
            fehlerCtlr.showFehlermeldung();
            return false;
        }

        return true;
    }

    /**
     * Registers Enter handling for each input with field number 0, which feldeGeaendert treats as
     * a save request.
     */
    private void addEnterListeners() {

        TmListeners.initEnterListener(this, numberField, 0);
        TmListeners.initEnterListener(this, nameField, 0);
        TmListeners.initEnterListener(this, statusCombo, 0);
        TmListeners.initEnterListener(this, salaryField, 0);
        TmListeners.initEnterListener(this, deadlineCombo, 0);
        TmListeners.initEnterListener(this, typeCombo, 0);
        TmListeners.initEnterListener(this, locationCombo, 0);
        TmListeners.initEnterListener(this, currencyField, 0);
        TmListeners.initEnterListener(this, websiteField, 0);
        TmListeners.initEnterListener(this, descriptionArea, 0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        cancelButton = new JButton();
        saveButton = new JButton();
        masterDataPanel = new JPanel();
        createdLabel = new JLabel();
        changedLabel = new JLabel();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        changedDateLabel = new JLabel();
        changedTimeLabel = new JLabel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        nameLabel = new JLabel();
        nameField = new JTextField();
        statusLabel = new JLabel();
        statusCombo = new JComboBox<>();
        statusFolderButton = new JButton();
        starPanel = new JPanel();
        star1Button = new JButton();
        star2Button = new JButton();
        star3Button = new JButton();
        star4Button = new JButton();
        star5Button = new JButton();
        priorityLabel = new JLabel();
        offerPanel = new JPanel();
        titleLabel = new JLabel();
        deadlineLabel = new JLabel();
        typeLabel = new JLabel();
        locationLabel = new JLabel();
        salaryLabel = new JLabel();
        websiteLabel = new JLabel();
        descriptionLabel = new JLabel();
        salaryField = new JTextField();
        initiativeCheckbox = new JCheckBox();
        deadlineCombo = new JComboBox<>();
        deadlineFolderButton = new JButton();
        typeCombo = new JComboBox<>();
        typeFolderButton = new JButton();
        locationCombo = new JComboBox<>();
        locationFolderButton = new JButton();
        currencyField = new JTextField();
        currencyLabel = new JLabel();
        websiteField = new JTextField();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();
        urlButton = new JButton();

        // Closing through the window frame disposes the dialog, while closeDialog and save only
        // hide it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new StellenangebotCancelListener(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new StellenangebotSaveListener(this));

        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        createdLabel.setText("createdt:");

        changedLabel.setText("updatedt:");

        createdDateLabel.setText("jLabel3");

        createdTimeLabel.setText("jLabel4");

        changedDateLabel.setText("jLabel5");

        changedTimeLabel.setText("jLabel6");

        numberLabel.setText("Nummer:");

        numberField.setText("jTextField1");

        nameLabel.setText("Bezeichnung:");

        nameField.setText("jTextField2");

        statusLabel.setText("Status:");

        statusCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        statusFolderButton.addActionListener(new StellenangebotStatusFolderListener(this));

        // One row of five equal cells, one per star button.
        starPanel.setLayout(new GridLayout(1, 5));

        // Each star is a borderless, transparent icon button with a hand cursor, so only the icon
        // shows; StarRating receives these buttons in the constructor.
        star1Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star1Button.setBorder(null);
        star1Button.setBorderPainted(false);
        star1Button.setContentAreaFilled(false);
        star1Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star1Button.setFocusPainted(false);
        star1Button.addMouseListener(new StellenangebotStar1Listener(this));
        starPanel.add(star1Button);

        star2Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star2Button.setBorder(null);
        star2Button.setBorderPainted(false);
        star2Button.setContentAreaFilled(false);
        star2Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star2Button.setFocusPainted(false);
        star2Button.addMouseListener(new StellenangebotStar2Listener(this));
        starPanel.add(star2Button);

        star3Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star3Button.setBorder(null);
        star3Button.setBorderPainted(false);
        star3Button.setContentAreaFilled(false);
        star3Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star3Button.setFocusPainted(false);
        star3Button.addMouseListener(new StellenangebotStar3Listener(this));
        starPanel.add(star3Button);

        star4Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star4Button.setBorder(null);
        star4Button.setBorderPainted(false);
        star4Button.setContentAreaFilled(false);
        star4Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star4Button.setFocusPainted(false);
        star4Button.addMouseListener(new StellenangebotStar4Listener(this));
        starPanel.add(star4Button);

        star5Button.setIcon(new ImageIcon(getClass().getResource("/star_bw24.png"))); // NOI18N
        star5Button.setBorder(null);
        star5Button.setBorderPainted(false);
        star5Button.setContentAreaFilled(false);
        star5Button.setCursor(new Cursor(Cursor.HAND_CURSOR));
        star5Button.setFocusPainted(false);
        star5Button.addMouseListener(new StellenangebotStar5Listener(this));
        starPanel.add(star5Button);

        priorityLabel.setText("Piorität:");

        // Two columns: right-aligned labels, then the inputs; numberField and starPanel have fixed
        // widths of 100 and 165 pixels, while nameField and statusCombo stretch.
        GroupLayout masterDataPanelLayout = new GroupLayout(masterDataPanel);
        masterDataPanel.setLayout(masterDataPanelLayout);
        masterDataPanelLayout.setHorizontalGroup(
            masterDataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(masterDataPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(statusLabel)
                        .addComponent(nameLabel)
                        .addComponent(numberLabel)
                        .addComponent(changedLabel)
                        .addComponent(createdLabel)
                        .addComponent(priorityLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(nameField)
                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                            .addComponent(statusCombo, 0, -1, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(statusFolderButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                        .addGroup(masterDataPanelLayout.createSequentialGroup()
                            .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(masterDataPanelLayout.createSequentialGroup()
                                    .addComponent(createdDateLabel)
                                    .addGap(18, 18, 18)
                                    .addComponent(createdTimeLabel))
                                .addGroup(masterDataPanelLayout.createSequentialGroup()
                                    .addComponent(changedDateLabel)
                                    .addGap(18, 18, 18)
                                    .addComponent(changedTimeLabel))
                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addComponent(starPanel, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE))
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        masterDataPanelLayout.setVerticalGroup(
            masterDataPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(masterDataPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(createdLabel)
                        .addComponent(createdDateLabel)
                        .addComponent(createdTimeLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(changedLabel)
                        .addComponent(changedDateLabel)
                        .addComponent(changedTimeLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(numberLabel)
                        .addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(nameLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusLabel))
                        .addComponent(statusFolderButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(masterDataPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(starPanel, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(priorityLabel))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Design-time title; initTexts replaces it with a localised string.
        offerPanel.setBorder(BorderFactory.createTitledBorder("Stellenausschreibung"));

        titleLabel.setText("Bezeichnung:");

        deadlineLabel.setText("Frist:");

        typeLabel.setText("Typ:");

        locationLabel.setText("Einsatzort:");

        salaryLabel.setText("Gehalt:");

        websiteLabel.setText("Internet-Seite:");

        descriptionLabel.setText("Beschreibung:");

        salaryField.setText("jTextField3");

        initiativeCheckbox.setText("Initiativbewerbung");

        deadlineCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        deadlineFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        deadlineFolderButton.addActionListener(new StellenangebotDeadlineFolderListener(this));

        typeCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        typeFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        typeFolderButton.addActionListener(new StellenangebotTypeFolderListener(this));

        locationCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        locationFolderButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        locationFolderButton.addActionListener(new StellenangebotLocationFolderListener(this));

        currencyField.setText("jTextField4");

        currencyLabel.setText("EUR");

        websiteField.setText("jTextField5");

        // Wraps at word boundaries, and the font is the text field font instead of the text area
        // default.
        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        urlButton.setIcon(new ImageIcon(getClass().getResource("/16_16/zoom16.png"))); // NOI18N
        urlButton.addActionListener(new StellenangebotUrlListener(this));

        // Layout as laid out here: salaryField sits on the row of titleLabel, and currencyField,
        // followed by currencyLabel, sits on the row of salaryLabel.
        GroupLayout offerPanelLayout = new GroupLayout(offerPanel);
        offerPanel.setLayout(offerPanelLayout);
        offerPanelLayout.setHorizontalGroup(
            offerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(offerPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(descriptionLabel)
                        .addComponent(websiteLabel)
                        .addComponent(salaryLabel)
                        .addComponent(locationLabel)
                        .addComponent(typeLabel)
                        .addComponent(deadlineLabel)
                        .addComponent(titleLabel))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(offerPanelLayout.createSequentialGroup()
                            .addGroup(offerPanelLayout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(locationCombo, 0, -1, Short.MAX_VALUE)
                                .addComponent(typeCombo, 0, -1, Short.MAX_VALUE)
                                .addComponent(deadlineCombo, 0, -1, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(offerPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(deadlineFolderButton, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                .addComponent(typeFolderButton, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                .addComponent(locationFolderButton, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                        .addComponent(initiativeCheckbox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(salaryField)
                        .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                        .addGroup(offerPanelLayout.createSequentialGroup()
                            .addComponent(currencyField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(currencyLabel)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addGroup(offerPanelLayout.createSequentialGroup()
                            .addComponent(websiteField)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(urlButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // Vertical order: checkbox, title row, the three combos with folder buttons, salary row,
        // website row with urlButton, then the description, which takes the remaining height.
        offerPanelLayout.setVerticalGroup(
            offerPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(offerPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(initiativeCheckbox)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(titleLabel)
                        .addComponent(salaryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(offerPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(deadlineCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deadlineLabel))
                        .addComponent(deadlineFolderButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(offerPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(typeLabel))
                        .addComponent(typeFolderButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(offerPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(locationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(locationLabel))
                        .addComponent(locationFolderButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(salaryLabel)
                        .addComponent(currencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(currencyLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(offerPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(websiteLabel)
                            .addComponent(websiteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(urlButton))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(offerPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(offerPanelLayout.createSequentialGroup()
                            .addComponent(descriptionLabel)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE))
                    .addContainerGap())
        );

        // The growing gap of 0 to 241 pixels pushes the save and cancel buttons to the right edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(0, 241, Short.MAX_VALUE)
                            .addComponent(saveButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(cancelButton))
                        .addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(offerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        // Only offerPanel grows vertically; masterDataPanel stays at its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(masterDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(offerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(saveButton))
                    .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes of the layouts.
        pack();
    }

    /**
     * Builds prefix plus counter, where counter starts one above the stored value and rises while
     * the number is already in use; example: prefix "B-", stored 41, "B-42" taken, gives "B-43"
     * and numberSuffix 43.
     */
    private String generateNumber() {
        String prefix = controller.getDBEinstellung(BewerbungPanel2.numPraefixKey);
        // A missing prefix setting gives plain numbers such as "42".
        if (prefix == null) {
            prefix = "";
        }

        numberSuffix = controller.getDBEinstellungInt(BewerbungPanel2.numNummerKey) + 1;

        while (isNumberTaken(prefix + numberSuffix)) {
            numberSuffix++;
        }

        return prefix + numberSuffix;
    }

    /**
     * True when any row of the main table other than rowId has exactly this text in column 4.
     */
    private boolean isNumberTaken(String nummer) {
        for (DataboxZeile zeile : controller.getData().getTabelle(BewerbungPanel.bewerbungId, 0).getZeilen()) {
            if (zeile.get(4).equals(nummer) && zeile.getId() != rowId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows each timestamp as a date label and a time label in the formats the controller
     * provides.
     */
    private void updateDateLabels() {
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        changedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, changedTimestamp));
        changedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changedTimestamp));
    }

    /**
     * Hides the dialog without saving, which ends the modal setVisible call of the caller.
     */
    void closeDialog(ActionEvent evt) {
        setVisible(false);
    }

    void onSave(ActionEvent evt) {
        save();
    }

    void onStatusFolder(ActionEvent evt) {
    }

    void onStar1MouseEntered(MouseEvent evt) {
    }

    void onStar1MouseExited(MouseEvent evt) {
    }

    void onStar2MouseEntered(MouseEvent evt) {
    }

    void onStar2MouseExited(MouseEvent evt) {
    }

    void onStar3MouseEntered(MouseEvent evt) {
    }

    void onStar3MouseExited(MouseEvent evt) {
    }

    void onStar4MouseEntered(MouseEvent evt) {
    }

    final void onStar4MouseExited(MouseEvent evt) {
    }

    final void onStar5MouseEntered(MouseEvent evt) {
    }

    final void onStar5MouseExited(MouseEvent evt) {
    }

    /**
     * Opens the dictionary editor for table 3713 with its detail panel hidden and a size of 550 by
     * 600; the listener passed in is given this dialog.
     */
    void openDeadlineDialog(ActionEvent evt) {
        var detailPanel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("frist"), 3713, 0, null);
        var einstellungsConfig = detailPanel.getConfig();

        einstellungsConfig.setPanelDetailHide(true);
        einstellungsConfig.setDialogSize(new Dimension(550, 600));

        var miPanel = new PE_TAB(controller, detailPanel, null);

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, miPanel, new StellenangebotDeadlineDictListener(this));
        dialog.setVisible(true);
    }

    /**
     * Same as openDeadlineDialog, for the type table 3714.
     */
    void openTypeDialog(ActionEvent evt) {
        var detailPanel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("typ"), 3714, 0, null);
        var einstellungsConfig = detailPanel.getConfig();

        einstellungsConfig.setPanelDetailHide(true);
        einstellungsConfig.setDialogSize(new Dimension(550, 600));

        var miPanel = new PE_TAB(controller, detailPanel, null);

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, miPanel, new StellenangebotTypeDictListener(this));
        dialog.setVisible(true);
    }

    /**
     * Same as openDeadlineDialog, for the location table 3715.
     */
    void openLocationDialog(ActionEvent evt) {
        var detailPanel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("einsatzort"), 3715, 0, null);
        var einstellungsConfig = detailPanel.getConfig();

        einstellungsConfig.setPanelDetailHide(true);
        einstellungsConfig.setDialogSize(new Dimension(550, 600));

        var miPanel = new PE_TAB(controller, detailPanel, null);

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, miPanel, new StellenangebotLocationDictListener(this));
        dialog.setVisible(true);
    }

    void openWebsite(ActionEvent evt) {
        String url = websiteField.getText();
        if (!url.toUpperCase().startsWith("HTTP")) {
            url = "http://" + url;
        }
        controller.openUrlInBrowser(url);
    }

    /**
     * False until the constructor has run to its end.
     */
    @Override
    public boolean isFormInitialisiert() {
        return initialised;
    }

    @Override
    public void feldeGeaendert(int feldNr) {
        // Only field number 0, which every input registered in addEnterListeners, triggers a save.
        switch (feldNr) {
            case 0:
                save();
                break;
            // andere Felder werden ignoriert
            default:
                break;
        }
    }

    /**
     * Does nothing while the number check fails, so the dialog stays open with the message shown.
     */
    private void save() {

        // Nummer prüfen
        if (!validateNumber()) {
            return;
        }

        if (row == null) {
            // The new row takes the id reserved in loadRow, the same id the number check just
            // excluded.
            row = controller.newDto();
            row.setId(rowId);
            saveToRow();
            // A new row is added to the table, an existing one updated in it; both paths fill the
            // row first.
            controller.getData().add(BewerbungPanel.bewerbungId, row);
        } else {
            saveToRow();
            controller.getData().updateTabelle(BewerbungPanel.bewerbungId, row);
        }
        // The listener gets the saved row before the dialog hides, which ends the caller's modal
        // wait.
        listener.updateListener(row);
        setVisible(false);
    }

}

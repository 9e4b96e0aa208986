/*
 * Shows a modal form for creating or editing one education row, held as columns 0 to 12 of a
 * DataboxZeile. The constructor builds the components, relabels and blanks them, and copies an
 * existing row in. It then derives the read-only month-name and year display fields and attaches
 * the change and Enter listeners last. Those listeners drive feldeGeaendert, which either
 * re-derives the display fields or saves. Saving validates the display fields, writes all thirteen
 * columns back, adds or updates the row in the controller's data, passes the row to the caller's
 * listener and hides the dialog. The formInitialised flag stays false during construction and
 * during each refresh that the code itself makes.
 */
package alberix.experience;

import java.util.Date;

import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

/**
 * The two methods under the INTERFACE marker, isFormInitialisiert and feldeGeaendert, are this
 * dialog's side of TmListenersInterface, and the dialog is passed as the callback target in every
 * TmListeners registration below.
 */
public class EducationDialog extends javax.swing.JDialog implements     TmListenersInterface {

    private Controller controller;
    /**
     * Row being edited; null means create mode. saveEntry replaces it with a new DTO, so a later
     * save through the same dialog updates that row instead of adding another.
     */
    private DataboxZeile entry;
    /**
     * Copied from the existing entry, or reserved in create mode from the id of a throwaway
     * controller.newDto(), so that saveEntry can stamp it onto the DTO it actually stores.
     */
    private int entryId;
    /**
     * Receives the saved row through updateListener; it is not called on cancel or when validation
     * fails.
     */
    private IListener listener;
    /**
     * False until the constructor finishes, and again while feldeGeaendert rewrites fields in
     * code; reported through isFormInitialisiert.
     */
    private boolean formInitialised = false;
    /**
     * Table the row is added to in create mode, or updated in otherwise, through
     * controller.getData().
     */
    private int tableId;
    /**
     * Placed on the border of educationPanel by applyTexts, replacing the placeholder title set in
     * initComponents.
     */
    private String sectionTitle;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JCheckBox ongoingCheckBox;
    private javax.swing.JLabel fromMonthLabel;
    private javax.swing.JLabel focusAreaLabel;
    private javax.swing.JLabel gradeLabel;
    private javax.swing.JLabel fromYearLabel;
    private javax.swing.JLabel toMonthLabel;
    private javax.swing.JLabel toYearLabel;
    private javax.swing.JLabel dashLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JLabel placeLabel;
    private javax.swing.JLabel countryLabel;
    private javax.swing.JPanel periodPanel;
    private javax.swing.JPanel fromPanel;
    private javax.swing.JPanel toPanel;
    private javax.swing.JPanel datesContainer;
    private javax.swing.JPanel toContainer;
    private javax.swing.JPanel fromContainer;
    private javax.swing.JPanel educationPanel;
    private javax.swing.JScrollPane descriptionScroll;
    private javax.swing.JTextArea descriptionArea;
    private javax.swing.JTextField fromMonthField;
    private javax.swing.JTextField placeField;
    private javax.swing.JTextField countryField;
    private javax.swing.JTextField focusAreaField;
    private javax.swing.JTextField gradeField;
    private javax.swing.JTextField fromYearField;
    private javax.swing.JTextField toMonthField;
    private javax.swing.JTextField toYearField;
    /**
     * These four are disabled display fields that only refreshMonthYear fills: a month name for an
     * input of 1 to 12 and the year for 1900 to 2100, otherwise blank. validateInput checks these
     * rather than the raw inputs, and writeFieldsToEntry stores the years and month names from
     * here.
     */
    private javax.swing.JTextField fromMonthNameField;
    private javax.swing.JTextField fromYearTextField;
    private javax.swing.JTextField toMonthNameField;
    private javax.swing.JTextField toYearTextField;
    private javax.swing.JTextField titleField;


    public EducationDialog(Controller controller, DataboxZeile entry,
                           IListener listener, int tableId, String sectionTitle) {

        // Modal, with the controller's main window as owner. initComponents must run before
        // anything else here because every component field is null until it does.
        super(controller.getGui(), true);
        initComponents();
        this.controller = controller;
        this.entry = entry;
        this.listener = listener;
        this.tableId = tableId;
        this.sectionTitle = sectionTitle;

        TmDialog.setEscListener(this);
        TmDialog.setDialogPosition(this);
        // Order matters: applyTexts blanks the placeholder texts, fillFields copies the row in,
        // and refreshMonthYear derives the display fields from those inputs. Listeners are
        // attached last, so none of these setText calls happens while a listener is registered.
        applyTexts();
        fillFields();
        refreshMonthYear();
        addChangeListeners();

        // The flag is set last, so isFormInitialisiert reports false for the whole of
        // construction.
        fromMonthField.requestFocus();
        formInitialised = true;

    }

    /**
     * Replaces every placeholder text from initComponents with strings from controller.s and picks
     * the window title by create or edit mode. It also empties the inputs before fillFields runs.
     * The TitledBorder casts depend on initComponents creating these borders with
     * createTitledBorder; any other border type would make them throw ClassCastException.
     */
    private void applyTexts() {

        // Labels
        ((TitledBorder)periodPanel.getBorder()).setTitle(controller.s("zeitraum"));
        ((TitledBorder)fromPanel.getBorder()).setTitle(controller.s("ab"));
        fromMonthLabel.setText(controller.s("monat") + ":");
        fromYearLabel.setText(controller.s("jahr") + ":");
        ((TitledBorder)toPanel.getBorder()).setTitle(controller.s("bis"));
        toMonthLabel.setText(controller.s("monat") + ":");
        toYearLabel.setText(controller.s("jahr") + ":");
        ongoingCheckBox.setText(controller.s("noch_andauernd"));
        ((TitledBorder)educationPanel.getBorder()).setTitle(sectionTitle);
        titleLabel.setText(controller.s("bezeichnung") + ":");
        descriptionLabel.setText(controller.s("beschreibung") + ":");
        placeLabel.setText(controller.s("ort") + ":");
        countryLabel.setText(controller.s("land") + ":");
        focusAreaLabel.setText(controller.s("schwerpunkt") + ":");
        gradeLabel.setText(controller.s("abschlussnote") + ":");

        // Buttons
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));

        // Titel
        if (entry == null)
            this.setTitle(controller.s("anlegen"));
        else
            this.setTitle(controller.s("aendern"));

        // Felder
        fromMonthField.setText("");
        fromYearField.setText("");
        toMonthField.setText("");
        toYearField.setText("");
        fromMonthNameField.setText("");
        fromYearTextField.setText("");
        toMonthNameField.setText("");
        toYearTextField.setText("");
        titleField.setText("");
        placeField.setText("");
        countryField.setText("");
        focusAreaField.setText("");
        gradeField.setText("");

        // Sonstiges
        TmTextEdit.setEnabled(fromMonthNameField, false);
        // The display fields are turned off for editing; the user changes them only through the
        // month and year inputs.
        TmTextEdit.setEnabled(fromYearTextField, false);
        TmTextEdit.setEnabled(toMonthNameField, false);
        TmTextEdit.setEnabled(toYearTextField, false);
        TmTextArea.turnOffTabs(descriptionArea);

    }

    /**
     * In create mode this only reserves an id and leaves the form blank. Otherwise it copies
     * columns 0, 1, 3, 4 and 6 to 12 into the inputs. Columns 2 and 5 are not read back, because
     * refreshMonthYear rebuilds the month names from columns 0 and 3.
     */
    private void fillFields() {

        if (entry == null) {
            // The DTO created here is discarded and only its id is kept; saveEntry later builds a
            // second DTO and sets this id on it.
            entryId = controller.newDto().getId();
            return;
        }

        // Get ID
        entryId = entry.getId();

        // Fill fields
        fromMonthField.setText(entry.get(0));
        fromYearField.setText(entry.get(1));
        toMonthField.setText(entry.get(3));
        toYearField.setText(entry.get(4));
        // Column 6 holds the ongoing flag: exactly "J" selects the box and any other value leaves
        // it clear. The value must not be null, since equals is called on it.
        ongoingCheckBox.setSelected(entry.get(6).equals("J") ? true : false);
        titleField.setText(entry.get(7));
        descriptionArea.setText(entry.get(8));
        placeField.setText(entry.get(9));
        countryField.setText(entry.get(10));
        focusAreaField.setText(entry.get(11));
        gradeField.setText(entry.get(12));

    }

    /**
     * Writes all thirteen columns from the form. entry must already be non-null, which saveEntry
     * ensures by creating it first in create mode. Months come from the raw inputs but years come
     * from the derived display fields. Example: from inputs "3" and "2015" store column 0 as "3",
     * column 1 as "2015" and column 2 as the name getMonatName gave for 3.
     */
    private void writeFieldsToEntry() {

        // From
        entry.set(0, fromMonthField.getText());
        // Taken from the display field, not fromYearField; for an input of "15" refreshMonthYear
        // left this blank, and validateInput would already have stopped the save.
        entry.set(1, fromYearTextField.getText());
        entry.set(2, fromMonthNameField.getText());

        // To
        entry.set(3, toMonthField.getText());
        entry.set(4, toYearTextField.getText());
        entry.set(5, toMonthNameField.getText());

        // Ongoing
        if (ongoingCheckBox.isSelected())
            entry.set(6, "J");
        else
            entry.set(6, "N");

        // Titel
        entry.set(7, titleField.getText());

        // Description
        entry.set(8, descriptionArea.getText());

        // Location
        entry.set(9, placeField.getText());

        // Country
        entry.set(10, countryField.getText());

        // Focal Area
        entry.set(11, focusAreaField.getText());

        // Final Grade
        entry.set(12, gradeField.getText());

    }

    /**
     * Requires the derived from month name and year, and also the to pair unless ongoing is
     * selected. Because those fields are blank for empty or out-of-range input, a month of 13 or a
     * year of 1899 fails here just as an empty field does. On failure the FehlerMeldungController
     * shows its message and false makes saveEntry return without touching the row.
     */
    private boolean validateInput() {

        // Validate
        FehlerMeldungController fmc = new FehlerMeldungController(controller);
        fmc.checkUnleeresFeld(fromMonthNameField, controller.s("monat"));
        fmc.checkUnleeresFeld(fromYearTextField, controller.s("jahr"));
        if (!ongoingCheckBox.isSelected()) {
            fmc.checkUnleeresFeld(toMonthNameField, controller.s("monat"));
            fmc.checkUnleeresFeld(toYearTextField, controller.s("jahr"));
        }
        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }

        // Return
        return true;

    }

    /**
     * Each registration carries the id that feldeGeaendert switches on: 1 for the four month and
     * year inputs, 2 for the ongoing box, and 0 for Enter in any of the single-line fields. The
     * description area gets no Enter registration.
     */
    private void addChangeListeners() {

        TmListeners.initListener(this, fromMonthField, 1);
        TmListeners.initListener(this, fromYearField, 1);
        TmListeners.initListener(this, toMonthField, 1);
        TmListeners.initListener(this, toYearField, 1);
        TmListeners.initListener(this, ongoingCheckBox, 2);

        TmListeners.initEnterListener(this, fromMonthField, 0);
        TmListeners.initEnterListener(this, fromYearField, 0);
        TmListeners.initEnterListener(this, toMonthField, 0);
        TmListeners.initEnterListener(this, toYearField, 0);
        TmListeners.initEnterListener(this, fromMonthNameField, 0);
        TmListeners.initEnterListener(this, fromYearTextField, 0);
        TmListeners.initEnterListener(this, toMonthNameField, 0);
        TmListeners.initEnterListener(this, toYearTextField, 0);
        TmListeners.initEnterListener(this, titleField, 0);
        TmListeners.initEnterListener(this, placeField, 0);
        TmListeners.initEnterListener(this, countryField, 0);
        TmListeners.initEnterListener(this, focusAreaField, 0);
        TmListeners.initEnterListener(this, gradeField, 0);

    }

    /**
     * Creates and lays out every component with GroupLayout. The period display row goes on top,
     * the from and to input panels side by side below it, then the education detail panel, then
     * the save and cancel buttons. The literal texts set here are placeholders that applyTexts
     * replaces.
     */
    private void initComponents() {

        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        periodPanel = new javax.swing.JPanel();
        fromMonthNameField = new javax.swing.JTextField();
        fromYearTextField = new javax.swing.JTextField();
        dashLabel = new javax.swing.JLabel();
        toMonthNameField = new javax.swing.JTextField();
        toYearTextField = new javax.swing.JTextField();
        datesContainer = new javax.swing.JPanel();
        fromContainer = new javax.swing.JPanel();
        fromPanel = new javax.swing.JPanel();
        fromMonthLabel = new javax.swing.JLabel();
        fromYearLabel = new javax.swing.JLabel();
        fromMonthField = new javax.swing.JTextField();
        fromYearField = new javax.swing.JTextField();
        toContainer = new javax.swing.JPanel();
        toPanel = new javax.swing.JPanel();
        toMonthLabel = new javax.swing.JLabel();
        toYearLabel = new javax.swing.JLabel();
        toMonthField = new javax.swing.JTextField();
        toYearField = new javax.swing.JTextField();
        ongoingCheckBox = new javax.swing.JCheckBox();
        educationPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        descriptionLabel = new javax.swing.JLabel();
        descriptionScroll = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();
        titleField = new javax.swing.JTextField();
        placeField = new javax.swing.JTextField();
        placeLabel = new javax.swing.JLabel();
        countryLabel = new javax.swing.JLabel();
        focusAreaLabel = new javax.swing.JLabel();
        gradeLabel = new javax.swing.JLabel();
        countryField = new javax.swing.JTextField();
        focusAreaField = new javax.swing.JTextField();
        gradeField = new javax.swing.JTextField();

        // Closing through the window frame disposes the dialog, whereas cancel and save only hide
        // it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new EducationCancelListener(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new EducationSaveListener(this));

        periodPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zeitraum"));

        fromMonthNameField.setText("jTextField5");

        fromYearTextField.setText("jTextField6");

        dashLabel.setText("-");

        toMonthNameField.setText("jTextField7");

        toYearTextField.setText("jTextField8");

        // Period row: from month name and year, a dash, then the to month name and year, with
        // fixed widths of 130 and 70 pixels.
        javax.swing.GroupLayout periodPanelLayout = new javax.swing.GroupLayout(periodPanel);
        periodPanel.setLayout(periodPanelLayout);
        periodPanelLayout.setHorizontalGroup(
            periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fromMonthNameField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fromYearTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dashLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(toMonthNameField, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toYearTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        periodPanelLayout.setVerticalGroup(
            periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(periodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fromMonthNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromYearTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dashLabel)
                    .addComponent(toMonthNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // One row of two equal cells: the from side fills the left cell and the to side the right
        // one, in the order they are added.
        datesContainer.setLayout(new java.awt.GridLayout(1, 2));

        fromPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Ab"));

        fromMonthLabel.setText("Monat:");

        fromYearLabel.setText("Jahr:");

        fromMonthField.setText("jTextField1");

        fromYearField.setText("jTextField2");

        javax.swing.GroupLayout fromPanelLayout = new javax.swing.GroupLayout(fromPanel);
        fromPanel.setLayout(fromPanelLayout);
        // Labels sit right-aligned in one column and inputs left-aligned in the next; the month
        // input is 40 pixels wide and the year input 60.
        fromPanelLayout.setHorizontalGroup(
            fromPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(fromPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fromPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(fromYearLabel)
                    .addComponent(fromMonthLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fromPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(fromMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(147, Short.MAX_VALUE))
        );
        fromPanelLayout.setVerticalGroup(
            fromPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(fromPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fromPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fromMonthLabel)
                    .addComponent(fromMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fromPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fromYearLabel)
                    .addComponent(fromYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(46, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout fromContainerLayout = new javax.swing.GroupLayout(fromContainer);
        fromContainer.setLayout(fromContainerLayout);
        fromContainerLayout.setHorizontalGroup(
            fromContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(fromContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fromPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        fromContainerLayout.setVerticalGroup(
            fromContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(fromPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        datesContainer.add(fromContainer);

        toPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Bis"));

        toMonthLabel.setText("Monat:");

        toYearLabel.setText("Jahr:");

        toMonthField.setText("jTextField3");

        toYearField.setText("jTextField4");

        ongoingCheckBox.setText("Noch andauernd");

        javax.swing.GroupLayout toPanelLayout = new javax.swing.GroupLayout(toPanel);
        toPanel.setLayout(toPanelLayout);
        // Same layout as the from panel, with the ongoing check box added under the year input, so
        // the to side has one more row.
        toPanelLayout.setHorizontalGroup(
            toPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(toYearLabel)
                    .addComponent(toMonthLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(toPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ongoingCheckBox)
                    .addComponent(toMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        toPanelLayout.setVerticalGroup(
            toPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(toMonthLabel)
                    .addComponent(toMonthField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(toPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(toYearLabel)
                    .addComponent(toYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ongoingCheckBox)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout toContainerLayout = new javax.swing.GroupLayout(toContainer);
        toContainer.setLayout(toContainerLayout);
        toContainerLayout.setHorizontalGroup(
            toContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toContainerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(toPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The to panel keeps its preferred height and a flexible gap fills the rest of the cell,
        // while the from panel stretches to the full cell height.
        toContainerLayout.setVerticalGroup(
            toContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(toContainerLayout.createSequentialGroup()
                .addComponent(toPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        datesContainer.add(toContainer);

        // Placeholder title, replaced by sectionTitle in applyTexts.
        educationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("XXX - Ausbildung-Name"));

        titleLabel.setText("Bezeichnung:");

        descriptionLabel.setText("Beschreibung:");

        // The area borrows the text-field font so it matches the inputs around it, and it wraps at
        // word boundaries. Its visible height comes from the fixed 137-pixel size in the vertical
        // layout below, not from its single row.
        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        titleField.setText("jTextField9");

        placeField.setText("jTextField10");

        placeLabel.setText("Ort:");

        countryLabel.setText("Land:");

        focusAreaLabel.setText("Schwerpunkt:");

        gradeLabel.setText("Abschlussnote:");

        countryField.setText("jTextField11");

        focusAreaField.setText("jTextField12");

        gradeField.setText("jTextField13");

        javax.swing.GroupLayout educationPanelLayout = new javax.swing.GroupLayout(educationPanel);
        educationPanel.setLayout(educationPanelLayout);
        // The grade input is fixed at 200 pixels while the other inputs stretch with the panel
        // width.
        educationPanelLayout.setHorizontalGroup(
            educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(educationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(gradeLabel)
                    .addComponent(focusAreaLabel)
                    .addComponent(countryLabel)
                    .addComponent(descriptionLabel)
                    .addComponent(titleLabel)
                    .addComponent(placeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionScroll)
                    .addComponent(titleField)
                    .addComponent(placeField)
                    .addComponent(countryField)
                    .addComponent(focusAreaField)
                    .addGroup(educationPanelLayout.createSequentialGroup()
                        .addComponent(gradeField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        educationPanelLayout.setVerticalGroup(
            educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(educationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(titleLabel)
                    .addComponent(titleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionLabel)
                    .addComponent(descriptionScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 137, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(placeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(placeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(countryLabel)
                    .addComponent(countryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(focusAreaLabel)
                    .addComponent(focusAreaField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(educationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(gradeLabel)
                    .addComponent(gradeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Panels stretch to the dialog width, and a flexible leading gap pushes save and cancel to
        // the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(datesContainer, javax.swing.GroupLayout.DEFAULT_SIZE, 627, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(educationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(periodPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(periodPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(datesContainer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(educationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog from the preferred sizes above; TmDialog.setDialogPosition in the
        // constructor runs after this.
        pack();
    }

    /**
     * Only hides the dialog: nothing is written and the listener is not notified, so the row keeps
     * its previous values.
     */
    final void onCancel(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Takes the same path that Enter in a text field takes.
     */
    final void onSave(java.awt.event.ActionEvent evt) {
        saveEntry();
    }


    // INTERFACE

    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    /**
     * Dispatches on the id given at registration in addChangeListeners: 0 saves, 1 re-derives the
     * display fields after a month or year input changes, and 2 handles a toggle of the ongoing
     * box. Any other id does nothing. Branches 1 and 2 lower formInitialised around their own
     * field changes, so isFormInitialisiert reports false while the code, not the user, is
     * changing fields.
     */
    public void feldeGeaendert(int feldId) {

        // Enter pressed
        if (feldId == 0) {

            // Save entry
            saveEntry();

        } else if (feldId == 1) {

            // Set flags
            formInitialised = false;

            // Refresh month and year fields
            refreshMonthYear();

            // Set flags
            formInitialised = true;

        } else if (feldId == 2) {

            // Set flags
            formInitialised = false;

            // Ongoing clicked
            if (!ongoingCheckBox.isSelected()) {
                // On unchecking, the to inputs are prefilled with the current month and year
                // before the refresh re-enables them and derives their display fields. The ints
                // are turned into text by concatenation, so a month value of 3 becomes "3" with no
                // leading zero.
                int mm = TmDatum.getMM_int_ausDate(new Date());
                int yyyy = TmDatum.getYYYY_int_ausDate(new Date());
                toMonthField.setText("" + mm);
                toYearField.setText("" + yyyy);
            }

            // Refresh month and year fields
            refreshMonthYear();

            // Set flags
            formInitialised = true;

        }

    }

    /**
     * Rebuilds the four display fields from the raw inputs and then applies the ongoing box. When
     * the box is selected, all four to fields are emptied and the to inputs disabled; otherwise
     * the to inputs are enabled. It runs in the constructor and for feldeGeaendert ids 1 and 2.
     */
    private void refreshMonthYear() {

        // Change month From
        int monthValue = TmUtils.pars(fromMonthField.getText(), -1);
        // Example: input "5" shows the name getMonatName returns for 5, while "0", "13" or any
        // text that pars turns into -1 leaves the name blank.
        if (monthValue >= 1 && monthValue <= 12) {
            String monthName = TmUtils.getMonatName(controller, monthValue);
            fromMonthNameField.setText(monthName);
        } else {
            fromMonthNameField.setText("");
        }

        // Change year From
        int yearValue = TmUtils.pars(fromYearField.getText(), -1);
        // Only years from 1900 to 2100 inclusive are echoed, as the parsed int rather than the raw
        // text; "1899" or "2101" blank the display field, which then fails validateInput.
        if (yearValue >= 1900 && yearValue <= 2100) {
            fromYearTextField.setText("" + yearValue);
        } else {
            fromYearTextField.setText("");
        }

        // Change month To
        monthValue = TmUtils.pars(toMonthField.getText(), -1);
        if (monthValue >= 1 && monthValue <= 12) {
            String monthName = TmUtils.getMonatName(controller, monthValue);
            toMonthNameField.setText(monthName);
        } else {
            toMonthNameField.setText("");
        }

        // Change year To
        yearValue = TmUtils.pars(toYearField.getText(), -1);
        if (yearValue >= 1900 && yearValue <= 2100) {
            toYearTextField.setText("" + yearValue);
        } else {
            toYearTextField.setText("");
        }

        // Ongoing
        if (ongoingCheckBox.isSelected()) {
            // This clearing runs after the to values were derived above, so to dates typed before
            // checking the box are lost. Unchecking does not restore them; it prefills the current
            // month and year instead.
            toMonthField.setText("");
            toYearField.setText("");
            toMonthNameField.setText("");
            toYearTextField.setText("");
            TmTextEdit.setEnabled(toMonthField, false);
            TmTextEdit.setEnabled(toYearField, false);
        } else {
            TmTextEdit.setEnabled(toMonthField, true);
            TmTextEdit.setEnabled(toYearField, true);
        }

    }

    /**
     * Shared by the save button and Enter. It returns and leaves the dialog open when validation
     * fails; otherwise it stores the row, passes it to the listener and hides the dialog.
     */
    private void saveEntry() {

        // Validate input
        if (!validateInput())
            return;

        // Check for New or Edit
        if (entry == null) {

            // Create
            entry = controller.newDto();
            // Applies the id reserved in fillFields in place of this DTO's own id.
            entry.setId(entryId);

            // Fill fields again and add
            writeFieldsToEntry();
            // After this, entry is non-null, so any later save through this dialog takes the
            // update branch.
            controller.getData().add(tableId, entry);

        } else {

            // Fill fields again and update
            writeFieldsToEntry();
            // Edit mode hands the same row object back to the table for updating.
            controller.getData().updateTabelle(tableId, entry);

        }

        // Update listener
        listener.updateListener(entry);

        // Close dialog
        this.setVisible(false);

    }

}

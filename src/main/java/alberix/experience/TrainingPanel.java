/*
 * Shows the rows of one data table in a filterable JTable with add, edit, delete, refresh and
 * settings buttons, and below it a read-only detail area for the selected row. The constructor
 * builds the widgets, localizes their texts through controller.s, binds the table model and the
 * button listeners, then fills the details. Add, edit and delete run in separate listener classes
 * that read this panel's package-visible controller, tableModel, tableId, title and displayColumn.
 * The delete listener calls filterAndRefresh afterwards, and each full refresh updates the row
 * count and notifies the owning EducationTabsPanel.
 */
package alberix.experience;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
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

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmZahl;

public class TrainingPanel extends JPanel {

    /**
     * Static, so every instance shares it; each constructor overwrites it in localizeLabels, and
     * the add and edit dialogs receive it as their last constructor argument.
     */
    public static String title;

    protected Controller controller;
    /**
     * Owning tab container; refreshTable calls its refreshTabColors after every refresh that gets
     * past the null-model guard.
     */
    private EducationTabsPanel changeListener;
    /**
     * Becomes true only at the very end of the constructor, after every setup step has run.
     */
    private boolean initialized = false;

    /**
     * Identifies the data table shown here; it goes to TmTabelle when the model and settings are
     * built, and to the data store when rows are deleted.
     */
    static int tableId = 3782;
    /**
     * Never assigned here, so it keeps the int default 0, and variant 0 is used for the model and
     * the settings.
     */
    static int tableVariant;
    /**
     * Index of the column whose value lists each row in the delete confirmation text;
     * updateDetails shows the same column 7 in titleField.
     */
    static int displayColumn = 7;

    private static String statusIconPath = "16_16/status2_16.png";
    private static List idRange = Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);

    /**
     * Holds the filter conditions; filterAndRefresh clears all of them before each refresh, so
     * this object must exist before the first such call.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Null until initTable assigns it; refreshTable returns early while it is null, and
     * updateDetails and the action listeners map view row indexes to data rows through it.
     */
    TabellenModell tableModel;

    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    private JButton refreshButton;
    private JLabel countLabel;
    private JTable table;
    private JLabel fromLabel;
    private JLabel descriptionLabel;
    private JLabel toLabel;
    private JLabel titleLabel;
    private JLabel placeLabel;
    private JLabel countryLabel;
    private JLabel focusLabel;
    private JLabel gradeLabel;
    private JPanel toolbarPanel;
    private JPanel detailPanel;
    private JPanel detailsGrid;
    private JPanel descriptionPanel;
    private JPanel infoPanel;
    private JPanel periodPanel;
    private JScrollPane tableScroll;
    private JScrollPane descriptionScroll;
    private JTextArea descriptionArea;
    private JTextField titleField;
    private JTextField placeField;
    private JTextField countryField;
    private JTextField focusField;
    private JTextField gradeField;
    private JTextField fromField;
    private JTextField toField;


    /**
     * The order matters: the widgets must exist before localizeLabels and initTable touch them,
     * controller must be set before any controller.s call, and updateDetails needs the model that
     * initTable creates.
     */
    public TrainingPanel(Controller controller, EducationTabsPanel changeListener) {
        initComponents();

        this.controller = controller;
        this.changeListener = changeListener;

        localizeLabels();
        initTable();
        addSelectionListener();
        updateDetails();

        initialized = true;
    }

    // label, icons, tooltips
    private void localizeLabels() {
        // Writes the shared static field, so the most recently constructed panel decides the text
        // that every instance passes on.
        title = controller.s("berufsausbildung");

        // Only the add button gets visible text; the other buttons show icons only and get
        // tooltips instead.
        addButton.setText            (controller.s("hinzufuegen"));
        editButton.setToolTipText    (controller.s("aendern"));
        deleteButton.setToolTipText  (controller.s("loeschen"));
        refreshButton.setToolTipText (controller.s("aktualisieren"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));

        ((TitledBorder)detailPanel.getBorder()).setTitle(controller.s("details"));
        // The border cast on the line above only works because initComponents gives detailPanel a
        // titled border; each label gets its localized word followed by a colon.
        fromLabel.setText         (controller.s("ab"          ) + ":");
        toLabel.setText           (controller.s("bis"         ) + ":");
        titleLabel.setText        (controller.s("bezeichnung" ) + ":");
        placeLabel.setText        (controller.s("ort"         ) + ":");
        countryLabel.setText      (controller.s("land"        ) + ":");
        focusLabel.setText        (controller.s("schwerpunkt" ) + ":");
        gradeLabel.setText        (controller.s("abschlussnote")+ ":");
        descriptionLabel.setText  (controller.s("beschreibung") + ":");

        // The detail fields only display data; disabling them stops users from typing into values
        // that updateDetails overwrites on every selection.
        TmTextEdit.setEnabled(titleField, false);
        TmTextEdit.setEnabled(placeField, false);
        TmTextEdit.setEnabled(countryField, false);
        TmTextEdit.setEnabled(focusField, false);
        TmTextEdit.setEnabled(gradeField, false);
        TmTextEdit.setEnabled(fromField, false);
        TmTextEdit.setEnabled(toField, false);
        TmTextArea.setEnabled(descriptionArea, false);
    }

    // show the details of the selected row whenever the selection changes
    private void addSelectionListener() {
        // The listener sits on the selection model, so keyboard moves and programmatic selections
        // such as TmTabelle.selectFirstRow notify it as well as mouse clicks.
        table.getSelectionModel().addListSelectionListener(new SelectionHandler(this));
    }


    /**
     * Builds and arranges all widgets with GroupLayout; every text set here is a placeholder that
     * localizeLabels or updateDetails replaces, and it runs before controller is assigned, so it
     * cannot use controller.s.
     */
    private void initComponents() {
        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        refreshButton = new JButton();
        detailPanel = new JPanel();
        detailsGrid = new JPanel();
        periodPanel = new JPanel();
        fromLabel = new JLabel();
        toLabel = new JLabel();
        fromField = new JTextField();
        toField = new JTextField();
        infoPanel = new JPanel();
        titleLabel = new JLabel();
        placeLabel = new JLabel();
        countryLabel = new JLabel();
        focusLabel = new JLabel();
        gradeLabel = new JLabel();
        titleField = new JTextField();
        placeField = new JTextField();
        countryField = new JTextField();
        focusField = new JTextField();
        gradeField = new JTextField();
        descriptionPanel = new JPanel();
        descriptionLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();

        // Icons load from the classpath root; getResource returns null for a missing file, and
        // ImageIcon then throws, so a renamed image stops the panel from being built.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName(""); // NOI18N
        // initTable adds an AddDialogOpener to this same button later, and a JButton notifies
        // every registered listener on each click.
        addButton.addActionListener(new AddButtonListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteButtonListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new EditButtonListener(this));

        // Four empty rows under four dummy headings only fill the table until initTable hands it
        // to TmTabelle.setTabMod.
        table.setModel(new DefaultTableModel(new Object [][] {{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        table.setRowHeight(20);
        tableScroll.setViewportView(table);

        // Start text; refreshTable and initTable replace it with the formatted row count in
        // brackets.
        countLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonListener(this));

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new RefreshButtonListener(this));

        GroupLayout toolbarLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarLayout);
        // Horizontally the table spans the full width above a row of buttons; the gap after
        // refreshButton can stretch to Short.MAX_VALUE, which pushes countLabel and settingsButton
        // to the right edge, while edit, delete and refresh keep fixed widths of 31, 32 and 33
        // pixels.
        toolbarLayout.setHorizontalGroup(
            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(toolbarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll)
                    .addGroup(toolbarLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically a fixed 14 pixel gap sits above the buttons, countLabel is moved down 9
        // pixels to sit level with the 33 pixel buttons, and the table scroll starts at 228 pixels
        // and takes all the remaining height.
        toolbarLayout.setVerticalGroup(
            toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, toolbarLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                        .addGroup(toolbarLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addComponent(countLabel)))
                    .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addContainerGap())
        );

        // localizeLabels later casts this border back to TitledBorder to give it a localized
        // title.
        detailPanel.setBorder(BorderFactory.createTitledBorder("Details"));

        // One row of three cells of equal width, filled in the order they are added: the period
        // panel, the info panel, then the description panel.
        detailsGrid.setLayout(new GridLayout(1, 3));

        fromLabel.setText("Ab:");

        toLabel.setText("Bis:");

        fromField.setText("jTextField6");

        toField.setText("jTextField7");

        GroupLayout periodLayout = new GroupLayout(periodPanel);
        periodPanel.setLayout(periodLayout);
        // The labels share a right-aligned column so their colons line up, and the fields share a
        // second column that starts at 239 pixels and stretches with the cell.
        periodLayout.setHorizontalGroup(
            periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(toLabel)
                    .addComponent(fromLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fromField, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
                    .addComponent(toField))
                .addContainerGap())
        );
        // The from and to rows are baseline aligned, and at least 121 pixels stay free below them.
        periodLayout.setVerticalGroup(
            periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(periodLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(fromLabel)
                    .addComponent(fromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(toLabel)
                    .addComponent(toField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(121, Short.MAX_VALUE))
        );

        detailsGrid.add(periodPanel);

        titleLabel.setText("Bezeichnung:");

        placeLabel.setText("Ort:");

        countryLabel.setText("Land:");

        focusLabel.setText("Schwerpunkt:");

        gradeLabel.setText("Abschlussnote:");

        titleField.setText("jTextField1");

        placeField.setText("jTextField2");

        countryField.setText("jTextField3");

        focusField.setText("jTextField4");

        gradeField.setText("jTextField5");

        GroupLayout infoLayout = new GroupLayout(infoPanel);
        infoPanel.setLayout(infoLayout);
        // Same two-column scheme as the period panel, here for five fields; the 158 pixel default
        // of titleField sets the starting width of the field column.
        infoLayout.setHorizontalGroup(
            infoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(gradeLabel)
                    .addComponent(focusLabel)
                    .addComponent(countryLabel)
                    .addComponent(placeLabel)
                    .addComponent(titleLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(titleField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                    .addComponent(placeField)
                    .addComponent(countryField)
                    .addComponent(focusField)
                    .addComponent(gradeField))
                .addContainerGap())
        );
        // The rows stack as title, place, country, focus, grade, each label baseline aligned with
        // its field, and any extra height collects below the last row.
        infoLayout.setVerticalGroup(
            infoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(infoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(titleLabel)
                    .addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(placeLabel)
                    .addComponent(placeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countryLabel)
                    .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(focusLabel)
                    .addComponent(focusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(infoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(gradeLabel)
                    .addComponent(gradeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        detailsGrid.add(infoPanel);

        descriptionLabel.setText("Beschreibung:");

        // A word-wrapping area using the text field font so the description looks like the other
        // fields; its one row is only a preferred size, and the scroll pane sets the visible
        // height.
        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        GroupLayout descriptionLayout = new GroupLayout(descriptionPanel);
        descriptionPanel.setLayout(descriptionLayout);
        // The label sits to the left of the scroll pane, which starts at 165 pixels wide and takes
        // the rest of the cell.
        descriptionLayout.setHorizontalGroup(
            descriptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(descriptionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(descriptionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically the label stays at the top, while the scroll pane starts at 166 pixels high
        // and can grow.
        descriptionLayout.setVerticalGroup(
            descriptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(descriptionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(descriptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(descriptionLayout.createSequentialGroup()
                        .addComponent(descriptionLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE))
                .addContainerGap())
        );

        detailsGrid.add(descriptionPanel);

        GroupLayout detailLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailLayout);
        // The grid fills the bordered panel horizontally.
        detailLayout.setHorizontalGroup(
            detailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(detailsGrid, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically the grid keeps its preferred height, and the spare space goes into the bottom
        // gap.
        detailLayout.setVerticalGroup(
            detailLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(detailsGrid, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        // The toolbar part, which holds the table, spans the whole width, while the details panel
        // is inset by container gaps on both sides.
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // All extra vertical space goes to the toolbar part and so to the table, while the details
        // panel keeps its preferred height at the bottom.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    // empty designer handlers; the table actions are attached in initTable()
    void onAddClick(ActionEvent evt) {
    }


    void onDeleteClick(ActionEvent evt) {
    }


    final void onEditClick(ActionEvent evt) {
    }


    final void onSettingsClick(ActionEvent evt) {
    }


    /**
     * Clears every filter condition and reloads the table with no row to reselect.
     */
    final void onRefreshClick(ActionEvent evt) {
        filterAndRefresh(null);
    }


    /**
     * Every refresh started here drops all filter conditions first, so a filter set in filterPanel
     * does not survive it, for example the refresh that follows deleting rows.
     */
    void filterAndRefresh(DataboxZeile selectedZeile) {
        filterPanel.removeAllBedingungen();
        refreshTable(selectedZeile);
    }

    /**
     * refreshes the table, selects the given row,
     * updates the label with [count] and notifies the tab panel
     */
    public void refreshTable(DataboxZeile selectedZeile) {
        // Guards the early call from initTable, which comes before the model exists; in that case
        // the count label and the tab colors are not updated either.
        if (tableModel == null) return;
        // Every call made inside this panel passes null as the row to reselect.
        TmTabelle.refreshTabelle(tableModel, selectedZeile, table);
        // The count is formatted by TmZahl with the controller and wrapped in brackets, matching
        // the [0] placeholder.
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        // A single remaining row is selected and focused automatically; with zero or several rows
        // the selection is left as the refresh set it.
        if (table.getRowCount() == 1) {
            TmTabelle.selectFirstRow(table, 0);
            table.requestFocus();
        }
        // Runs last, so the owning tab panel's refreshTabColors sees the table with its new rows.
        changeListener.refreshTabColors();
    }


    /**
     * generate final table model
     */
    private void initTable() {
        // The filter panel must exist before filterAndRefresh, because that call clears its
        // conditions; its refresh step returns early here because tableModel is still null.
        filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        filterAndRefresh(null);

        // Builds the model for tableId and variant 0 on the table and the filter panel;
        // getObjNachIndex on this model is how every listener turns a view row into a
        // DataboxZeile.
        tableModel = TmTabelle.setTabMod(controller, tableId, tableVariant, table, filterPanel);

        // The count is set directly here because the earlier filterAndRefresh call skipped it
        // while the model was null; the listeners attached next each keep this panel and read its
        // model, controller and tableId only when clicked.
        if (countLabel != null) countLabel.setText ("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        //	link button listeners to table: add new database entry
        addButton.addActionListener (new AddDialogOpener (this, table));
        //	link button listeners to table: delete database entry
        deleteButton.addActionListener (new DeleteActionListener (this, table, tableId));
        //	link button listeners to table: edit database entry in dialog
        editButton.addActionListener(new EditDialogOpener(this, table));
        //	link settings button to table settings popup
        TmTabelle.initEinstPopup(controller, settingsButton, tableId, tableVariant, tableModel, table);
        //  link buttons and their tooltips to table events
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableId, tableVariant, tableModel, table),
                addButton, controller.s("hinzufuegen"),
                deleteButton, controller.s("loeschen"),
                editButton, controller.s("aendern"),
                settingsButton, controller.s("einstellungen"));
        //	link double-click on table to the edit button
        TmTabelle.setDoppelClick_Event(table, editButton);
    }

    // fills the detail fields from the first selected row, or clears them
    final void updateDetails() {
        // If rows exist but none is selected, the first row is selected so the details are never
        // blank while there is data; this change also reaches the listener from
        // addSelectionListener.
        if (table.getSelectedRows().length == 0 && table.getRowCount() > 0) {
            TmTabelle.selectFirstRow(table, 0);
        }
        // Read again because the selection may have just changed above.
        int[] selectedRows = table.getSelectedRows();
        // No selection means an empty table; clearing every field also removes the jTextField
        // placeholders set in initComponents.
        if (selectedRows.length == 0) {
            descriptionArea.setText("");
            titleField.setText("");
            placeField.setText("");
            countryField.setText("");
            focusField.setText("");
            gradeField.setText("");
            fromField.setText("");
            toField.setText("");
        } else {
            // With several rows selected only the first is shown; columns are read by fixed index,
            // 1 to 12 except 3, so the table behind tableId must keep these positions.
            DataboxZeile selectedZeile = tableModel.getObjNachIndex(selectedRows[0]);
            // Joins column 2, a space and column 1, so the values x and y give "x y"; the to text
            // below joins columns 5 and 4 the same way.
            fromField.setText(selectedZeile.get(2) + " " + selectedZeile.get(1));
            // "J" marks an education that is still ongoing
            if (selectedZeile.get(6).equals("J")) {
                // In the ongoing case the end columns 5 and 4 are ignored, and the localized text
                // is shown instead.
                toField.setText(controller.s("noch_andauernd"));
            } else {
                toField.setText(selectedZeile.get(5) + " " + selectedZeile.get(4));
            }
            // Column 7 is also displayColumn, the value that names each row in the delete
            // confirmation.
            titleField.setText(selectedZeile.get(7));
            descriptionArea.setText(selectedZeile.get(8));
            placeField.setText(selectedZeile.get(9));
            countryField.setText(selectedZeile.get(10));
            focusField.setText(selectedZeile.get(11));
            gradeField.setText(selectedZeile.get(12));
        }
    }

}

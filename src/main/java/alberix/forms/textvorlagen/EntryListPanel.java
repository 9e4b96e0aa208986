/*
 * Shows one data table of the controller's databox as a filterable list, with buttons for add,
 * edit, delete, print, CSV export, PDF and settings. The constructor builds the widgets, applies
 * localised labels, creates the filter settings and table model, attaches listeners, and marks the
 * form initialised last. Filter text flows through applyFilter into filterSettings and then
 * refreshTable, which redraws the table and the row count; the delete, clear and field-change
 * paths all reuse this route. Several fields are static and so shared by every instance: the table
 * id, column indices and filter columns are fixed at class load, while entryType and
 * coverLetterText are overwritten by each new panel. setParentDialog redirects double-click and
 * Enter to a selection dialog and hides the output buttons.
 */
package alberix.forms.textvorlagen;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

public class EntryListPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict {
    /**
     * False while the constructor runs and true once its last step completes; isFormInitialisiert
     * reports this value.
     */
    private boolean formInitialised;
    /**
     * Localised title read in loadCoverLetterText. Because it is static, the most recently
     * constructed panel sets it for all panels; it is the title, the toString result, the value
     * passed to the print/PDF dialog and the CSV file-name prefix.
     */
    public static String coverLetterText;
    Controller controller;
    private DialogSelectAusDict parentDialog;
    /**
     * Edit-on-double-click listener installed by setUpTable, kept so that setParentDialog can
     * remove it.
     */
    private MouseListener doubleClickListener;
    /**
     * Set once in the static block; identifies the data table to the model setup, the settings
     * popups, and removal in DeleteRowsListener.
     */
    static int tableId;
    static int entryType;
    static int defaultColumn;
    /**
     * Column whose value names each entry in the delete confirmation.
     */
    static int displayColumn;
    private static String statusIconPath;
    /**
     * Columns 4, 5 and 8, handed to filterSettings together with each non-empty filter term.
     */
    private static List filterColumns;
    /**
     * Holds the filter conditions; it is created in setUpTable before the first applyFilter call,
     * which would otherwise dereference null.
     */
    private PanelEinstellungListe_Filter_BenDef filterSettings;
    /**
     * Null until setTabMod returns in setUpTable, and refreshTable does nothing while it is null.
     * DeleteRowsListener reads it directly to turn selected row indices into entries.
     */
    TabellenModell tableModel;
    private ButtonGroup buttonGroup;
    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton exportButton;
    private JButton addButton;
    private JButton pdfButton;
    private JButton printButton;
    private JButton refreshButton;
    private JLabel countLabel;
    private JLabel filterLabel;
    private JTable table;
    private JTextField filterField;
    private JPanel toolbarPanel;
    private JScrollPane tableScrollPane;

    /**
     * Order matters here: the widgets must exist before applyLabels writes to them, the controller
     * must be set before any label lookup, and setUpTable relies on the filter field that
     * applyLabels has cleared. The entryType argument overwrites the static value shared with
     * other instances.
     */
    public EntryListPanel(Controller controller, int entryType) {
        formInitialised = false;
        initComponents();
        this.controller = controller;
        EntryListPanel.entryType = entryType;
        loadCoverLetterText();
        applyLabels();
        setUpTable();
        initListeners();
        formInitialised = true;
    }

    private void loadCoverLetterText() {
        coverLetterText = controller.s("anschreiben");
    }

    private void applyLabels() {
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        // The label becomes three spaces, the localised term and a colon, e.g. a lookup returning
        // Filter gives "   Filter:".
        filterLabel.setText((new StringBuilder()).append("   ").append(controller.s("filterbegriff")).append(":").toString());
        // Clears the design-time placeholder text set in initComponents, so the first applyFilter
        // sees an empty term and adds no condition.
        filterField.setText("");
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
    }
    private void initListeners() {
        // Registers the filter field as field number 0; feldeGeaendert maps that number back to
        // applyFilter, so edits in the field re-filter the table.
        TmListeners.initListener(this, filterField, 0);
        table.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
    }

    private void initComponents() {
        buttonGroup = new ButtonGroup();
        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        tableScrollPane = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        printButton = new JButton();
        exportButton = new JButton();
        pdfButton = new JButton();
        refreshButton = new JButton();
        // Icons load from the classpath root. If a resource is missing, getResource yields null
        // and the ImageIcon constructor throws, which aborts construction of the panel.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        // The texts and tooltips set here are design-time values; applyLabels overwrites the ones
        // it sets with localised strings.
        addButton.setText("Hinzuf\374gen");
        addButton.setToolTipText("");
        addButton.setName("");
        // The add, delete and edit buttons each receive a second listener in setUpTable, so a
        // single click notifies both listeners.
        addButton.addActionListener(new AddButtonListener(this));
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteButtonListener(this));
        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new EditButtonListener(this));
        table.setModel(new DefaultTableModel(new Object[][] {
            {
                null, null, null, null
            }, {
                null, null, null, null
            }, {
                null, null, null, null
            }, {
                null, null, null, null
            }
        }, (new String[] {
            "Title 1", "Title 2", "Title 3", "Title 4"
        })));
        table.setRowHeight(20);
        tableScrollPane.setViewportView(table);
        countLabel.setText("[0]");
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonListener(this));
        filterLabel.setText("Filter:");
        filterField.setText("jGuiTextEditFilter_1");
        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));
        printButton.addActionListener(new PrintToolbarListener(this));
        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportCsvButtonListener(this));
        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new SavePdfButtonListener(this));
        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(new ClearFilterButtonListener(this));
        GroupLayout toolbarLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarLayout);
        // In the GroupLayout size arguments, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767
        // lets a component stretch. The scroll pane spans the full width under a single row of
        // buttons, and the stretchable gap before countLabel pushes the count and the settings
        // button to the right edge.
        toolbarLayout.setHorizontalGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(toolbarLayout.createSequentialGroup().addContainerGap().addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tableScrollPane, -1, 787, 32767).addGroup(toolbarLayout.createSequentialGroup().addComponent(addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(editButton, -2, 31, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton, -2, 32, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(refreshButton, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(printButton, -2, 31, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(exportButton, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(pdfButton, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(filterLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(filterField, -2, 128, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(countLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(settingsButton, -2, 32, -2))).addContainerGap()));
        // Vertically, the button row starts 14 pixels down and the scroll pane takes all remaining
        // height, with 187 as its preferred height.
        toolbarLayout.setVerticalGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, toolbarLayout.createSequentialGroup().addGap(14, 14, 14).addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(addButton, -2, 33, -2).addComponent(settingsButton, -1, 34, 32767).addGroup(toolbarLayout.createSequentialGroup().addGap(9, 9, 9).addComponent(countLabel))).addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(editButton, -2, 33, -2).addComponent(deleteButton, -2, 33, -2).addComponent(printButton, -2, 33, -2).addGroup(toolbarLayout.createSequentialGroup().addGap(5, 5, 5).addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(filterLabel).addComponent(filterField, -2, -1, -2))).addGroup(GroupLayout.Alignment.TRAILING, toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pdfButton, -2, 33, -2).addComponent(exportButton, -2, 33, -2))).addComponent(refreshButton, -2, 33, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tableScrollPane, -1, 187, 32767).addContainerGap()));
        GroupLayout panelLayout = new GroupLayout(this);
        setLayout(panelLayout);
        // The toolbar panel fills this panel in both directions.
        panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolbarPanel, -1, -1, 32767));
        panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(toolbarPanel, -1, -1, 32767));
    }
    void onAdd(ActionEvent actionEvent) {
    }

    void onDelete(ActionEvent actionEvent) {
    }

    final void onEdit(ActionEvent actionEvent) {
    }

    final void onSettings(ActionEvent actionEvent) {
    }

    final void printTable(ActionEvent actionEvent) {
        // Printing and PDF saving build the same dialog over the live table and title, and differ
        // only in which method they call.
        DialogPrintPdf dialogPrintPdf = new DialogPrintPdf(controller, table, coverLetterText, this);
        dialogPrintPdf.drucken();
    }

    final void exportCsv(ActionEvent actionEvent) {
        // The file name is the title, a space, then the current date as TmDatum formats it for the
        // controller.
        String fileName = (new StringBuilder()).append(coverLetterText).append(" ").append(TmDatum.getCurDatum(controller)).toString();
        TmExportTabelle.export(controller, table, fileName);
    }

    final void saveAsPdf(ActionEvent actionEvent) {
        DialogPrintPdf dialogPrintPdf = new DialogPrintPdf(controller, table, coverLetterText, this);
        dialogPrintPdf.speichernAlsPdf();
    }

    final void clearFilter(ActionEvent actionEvent) {
        // Emptying the field first makes applyFilter remove every condition and add none.
        filterField.setText("");
        applyFilter(null);
    }

    public void setCursorWait() {
        // Sets the wait cursor both through the controller and directly on the table;
        // setCursorDefault reverses both.
        controller.setCursorWait();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public void setCursorDefault() {
        controller.setCursorDefault();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    public void feldeGeaendert(int feldNr) {
        // Field number 0 is the filter field registered in initListeners; any other number is
        // ignored.
        if(feldNr == 0) {
            applyFilter(null);
        }
    }

    public void refreshForm() {
    }

    public JPanel getPanel() {
        return this;
    }

    public String getPanelIconName() {
        return statusIconPath;
    }

    public JPanel getDetailPanel() {
        return new JPanel();
    }

    public Object getCurrentEintrag() {
        // Resolves the current selection to an entry through the table and the model.
        return TmTabelle.getCurrentEintrag(table, tableModel);
    }

    public String getTitle() {
        return coverLetterText;
    }

    @Override
    public String toString() {
        return getTitle();
    }

    public int save() {
        return 0;
    }

    public void setmDialog(DialogEinstellungenDict dialogEinstellungenDict) {
    }

    public void setFocusToFilter() {
        filterField.requestFocus();
    }

    public Dimension getDialogSize() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setFocus() {
        // Selects row index 0 before focusing, so the focused table has a selected row.
        TmTabelle.selectFirstRow(table, 0);
        table.requestFocus();
    }

    @Override
    public void setParentDialog(DialogSelectAusDict dialogSelectAusDict) {
        // Used when the list acts as a picker. The edit double-click listener is removed before
        // double-click and Enter are bound to the dialog, so that a double-click selects rather
        // than edits. The output buttons are then hidden.
        parentDialog = dialogSelectAusDict;
        table.removeMouseListener(doubleClickListener);
        TmTabelle.setDoppelClick_Event(table, dialogSelectAusDict);
        TmTabelle.setEnterButton_Event(table, dialogSelectAusDict);
        refreshButton.setVisible(false);
        printButton.setVisible(false);
        exportButton.setVisible(false);
        pdfButton.setVisible(false);
    }

    @Override
    public void setSelectionMode(int i) {
        table.setSelectionMode(i);
    }

    void applyFilter(DataboxZeile databoxzeile) {
        // Conditions are rebuilt from scratch on every call. A trimmed, non-empty term adds one
        // condition over filterColumns with the code 6: e.g. "  abc " becomes "abc", while "   "
        // adds no condition.
        filterSettings.removeAllBedingungen();
        String filterText = filterField.getText().trim();
        if(!filterText.isEmpty()) {
            filterSettings.addBedingung(filterColumns, filterText, 6);
        }
        // The row passed in is handed unchanged to refreshTable.
        refreshTable(databoxzeile);
    }

    public void refreshTable(DataboxZeile databoxzeile) {
        // There is nothing to redraw until setTabMod has produced a model.
        if(tableModel == null) {
            return;
        }
        TmTabelle.refreshTabelle(tableModel, databoxzeile, table);
        // The count label shows the formatted row count in brackets, e.g. 12 visible rows give
        // [12] when TmZahl prints plain digits.
        countLabel.setText((new StringBuilder()).append("[").append(TmZahl.getZahlToString(controller, table.getRowCount())).append("]").toString());
        // A single remaining row, such as after a narrow filter, is selected and focused so it can
        // be acted on directly.
        if(table.getRowCount() == 1) {
            TmTabelle.selectFirstRow(table, 0);
            table.requestFocus();
        }
    }

    private void setUpTable() {
        // These localised texts are passed to setButtons_Event together with their buttons.
        String addText = controller.s("hinzufuegen");
        String deleteText = controller.s("loeschen");
        String editText = controller.s("aendern");
        String settingsText = controller.s("einstellungen");
        filterSettings = new PanelEinstellungListe_Filter_BenDef(controller);
        // This call only clears and sets conditions; its refresh returns at once because
        // tableModel is still null.
        applyFilter(null);
        // filterSettings is handed to the model here, and later applyFilter calls change that same
        // object before refreshing.
        tableModel = TmTabelle.setTabMod(controller, tableId, entryType, table, filterSettings);
        // Shows the initial row count once the model exists, since the earlier refresh did not
        // run.
        if(countLabel != null) {
            countLabel.setText((new StringBuilder()).append("[").append(TmZahl.getZahlToString(controller, table.getRowCount())).append("]").toString());
        }
        // These listeners capture this panel and the table; DeleteRowsListener also captures
        // tableId.
        addButton.addActionListener(new NewEntryDialogListener(this, table));
        deleteButton.addActionListener(new DeleteRowsListener(this, table, tableId));
        editButton.addActionListener(new EditRowListener(this, table));
        // initEinstPopup runs twice: once bound to settingsButton, and once with no button, with
        // its result handed to setButtons_Event.
        TmTabelle.initEinstPopup(controller, settingsButton, tableId, entryType, tableModel, table);
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, tableId, entryType, tableModel, table), addButton, addText, deleteButton, deleteText, editButton, editText, settingsButton, settingsText);
        // The returned listener is stored so that setParentDialog can detach it.
        doubleClickListener = TmTabelle.setDoppelClick_Event(table, editButton);
    }

    static  {
        // Runs once when the class loads, before any constructor, so these values are in place for
        // setUpTable.
        tableId = 3793;
        displayColumn = 4;
        defaultColumn = 4;
        statusIconPath = "16_16/status2_16.png";
        filterColumns = Arrays.asList(new Integer[] {
            Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(8)
        });
    }
}

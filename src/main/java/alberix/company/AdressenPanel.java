/*
 * Shows the address rows that belong to one parent record in a filterable table, with buttons for
 * add, edit, delete, refresh, print, CSV export, PDF and table settings. The constructor builds
 * the widgets, localises their texts, sets up the filter and table model, and then registers the
 * filter field so that its edits come back through feldeGeaendert. Every filter keeps a condition
 * tied to parentId and adds a text condition over columns 4 to 12 when the field is not blank.
 * Refresh reloads the model, updates the row count and asks the enclosing CompanyEditPanel to
 * update its tab colours.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * Implements TmListenersInterface so that the filter field can report changes through
 * feldeGeaendert and ask isFormInitialisiert.
 */
public class AdressenPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Static, so all instances share one value; each constructor overwrites it with the localised
     * text, and print, PDF and export read it as the heading or file name base.
     */
    public static String title;

    /**
     * Package-private, like parentId, tableModel and table, because DeleteRowsListener and
     * EditRowListener read it directly for texts, data removal and the edit dialog.
     */
    Controller controller;
    /**
     * Must be a CompanyEditPanel whenever refresh runs with a loaded model, because refresh casts
     * it to that type.
     */
    private InterfacePanel_Edit parent;
    private DataboxZeile entry;
    /**
     * Id of the owning record; applyFilter adds it as a string to every filter, and
     * EditRowListener passes it on to EditDialog.
     */
    int parentId;
    /**
     * Holds the current filter conditions; initTable creates it before the table model and then
     * hands it to setTabMod.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Stays null until initTable calls setTabMod, and refresh does nothing while it is null.
     */
    TabellenModell tableModel;

    /**
     * Table identifier shared by setTabMod, both settings popups and DeleteRowsListener, which
     * removes rows under this id.
     */
    static int tableId = 3755;
    /**
     * Columns searched by the free-text filter, 4 through 12 inclusive.
     */
    private static List filterColumns = Arrays.asList(new Integer[] {4, 5, 6, 7, 8, 9, 10, 11, 12});
    /**
     * Column whose value DeleteRowsListener lists in the delete confirmation, one line per
     * selected row.
     */
    static int displayColumn = 4;

    /**
     * Stays false until the last constructor step, so isFormInitialisiert answers false while the
     * panel is still being set up.
     */
    private boolean initialised = false;

    /**
     * The order matters: initComponents creates the widgets that every later step touches, and the
     * fields must be set before applyLocalizedTexts and initTable read controller and parentId.
     * The filter field listener is attached last, so a filter event always finds filterPanel
     * already created.
     */
    public AdressenPanel(Controller ctr, InterfacePanel_Edit parent, DataboxZeile entry, int parentId) {
        initComponents();
        this.controller = ctr;
        this.parent = parent;
        this.entry = entry;
        this.parentId = parentId;

        applyLocalizedTexts();
        initTable();

        setEntry(entry);
        initFieldListener();
        initialised = true;
    }

    /**
     * Replaces the German defaults from initComponents with texts from controller.s and sets the
     * shared static title. The filter label is wrapped with three leading spaces and a colon, so a
     * lookup result X becomes "   X:".
     */
    private void applyLocalizedTexts() {
        title = controller.s("adressen");
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
    }

    public void setEntry(DataboxZeile zeile) {
        if (zeile == null) {
            return;
        }
    }

    private void initFieldListener() {
        // 51 identifies the filter text field in feldeGeaendert
        TmListeners.initListener(this, filterField, 51);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();

        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        countLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        filterLabel = new javax.swing.JLabel();
        filterField = new javax.swing.JTextField();
        printButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();

        // Icons are loaded from the classpath root; if a resource is absent, getResource yields
        // null and the ImageIcon constructor throws during construction.
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setText("Hinzufügen");
        addButton.setToolTipText("");
        addButton.setName("");
        // initTable later adds AddAdresseAction to this same button; Swing notifies every
        // registered listener, so both run on each click.
        addButton.addActionListener(new AddClickListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new DeleteClickListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("");
        editButton.addActionListener(new EditClickListener(this));

        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollPane.setViewportView(table);

        countLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsClickListener(this));

        filterLabel.setText("Filter:");

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new PrintClickListener(this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportClickListener(this));

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfClickListener(this));

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(new ApplyActionForwarder(this));

        // The toolbar row sits above the scroll pane. The gap of 164 to Short.MAX_VALUE before
        // countLabel takes up any extra width, which pushes the count and the settings button to
        // the right edge.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 164, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the toolbar row sits above the scroll pane, which starts at 222 pixels and
        // takes all extra height.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(filterLabel)
                                    .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(settingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addGap(9, 9, 9)
                                .addComponent(countLabel)))
                        .addGap(1, 1, 1)))
                .addGap(11, 11, 11)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The outer panel holds only buttonPanel, stretched in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    void onAdd(ActionEvent e) {

    }

    final void onDelete(ActionEvent e) {

    }

    final void onEdit(ActionEvent e) {

    }

    final void onSettings(ActionEvent e) {

    }

    /**
     * Prints the table as currently filtered through DialogPrintPdf, using the shared title as the
     * heading.
     */
    final void onPrint(ActionEvent e) {
        new DialogPrintPdf(controller, table, title, this).drucken();
    }

    final void onExport(ActionEvent e) {
        // The file name is the title, a space and the current date string from TmDatum.
        String dateiname = title;
        dateiname += " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, table, dateiname);
    }

    final void onPdf(ActionEvent e) {
        // Uses the same dialog as onPrint but saves a PDF file instead of printing.
        new DialogPrintPdf(controller, table, title, this).speichernAlsPdf();
    }

    /**
     * Clearing the field and then reapplying the filter leaves only the parentId condition, so all
     * rows of the parent show again.
     */
    final void onFilterClear(ActionEvent e) {
        filterField.setText("");
        applyFilter();
    }

    public boolean isFormInitialisiert() {
        return initialised;
    }

    /**
     * Receives the id given to TmListeners.initListener; only 51, the filter field, rebuilds the
     * filter, and any other id is ignored.
     */
    public void feldeGeaendert(int feldId) {
        if (feldId == 51)
            applyFilter();
    }

    public void setCursorWait() {
    }

    public void setCursorDefault() {
    }

    //region Tabelle

    private void applyFilter() {
        // The conditions are rebuilt from scratch each time, so a new text replaces the previous
        // one instead of adding to it.
        filterPanel.removeAllBedingungen();
        // The condition keyed by 15 with parentId is added first on every call, so no filter ever
        // drops the tie to the current parent.
        filterPanel.addBedingung(15, "" + parentId);
        // Trimming makes a field of only spaces count as empty: "  Berlin " searches "Berlin"
        // across columns 4 to 12, while "   " adds no text condition.
        String neuerWert = filterField.getText().trim();
        if (!neuerWert.isEmpty()) {
            filterPanel.addBedingung(filterColumns, neuerWert, 6);
        }
        refresh();
    }

    public void refresh() {
        // Guards the call from applyFilter inside initTable, which runs before setTabMod assigns
        // the model; this early return also keeps the parent cast below from running during
        // construction.
        if (tableModel == null) return;
        TmTabelle.refreshTabelle(tableModel, null, table);
        // The count is the number of rows now in the view, formatted by TmZahl and bracketed, so
        // 12 rows give "[12]".
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        ((CompanyEditPanel)parent).updateTabColors();
    }

    /**
     * Sets up the filter, the model and the button behaviour. applyFilter runs before setTabMod,
     * so the model is created with the parentId condition already in place.
     */
    private void initTable() {

        // The same value goes to setTabMod and to both initEinstPopup calls.
        int zweck = 1;
        String addButtonBeschriftung = controller.s("hinzufuegen");
        addButton.setText(addButtonBeschriftung);
        String deleteButtonBeschriftung = controller.s("loeschen");
        String editButtonBeschriftung = controller.s("aendern");
        String settingsButtonBeschriftung = controller.s("einstellungen");

        filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);

        applyFilter();

        tableModel = TmTabelle.setTabMod(controller, tableId, zweck, table, filterPanel);
        if (countLabel != null)
            countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        // These run alongside the forwarding listeners from initComponents. DeleteRowsListener
        // confirms and removes the selected rows, and EditRowListener opens the edit dialog for a
        // single selection.
        addButton.addActionListener(new AddAdresseAction(this));
        deleteButton.addActionListener(new DeleteRowsListener(this, tableId));
        editButton.addActionListener(new EditRowListener(this));

        // Two popups are built: this one is attached to settingsButton, and a second one without a
        // button is handed to setButtons_Event.
        TmTabelle.initEinstPopup(controller, settingsButton, tableId, zweck, tableModel, table);

        TmTabelle.setButtons_Event(
                table,
                TmTabelle.initEinstPopup(controller, null, tableId, zweck, tableModel, table),
                addButton, addButtonBeschriftung,
                deleteButton, deleteButtonBeschriftung,
                editButton, editButtonBeschriftung,
                settingsButton, settingsButtonBeschriftung
        );

        TmTabelle.setDoppelClick_Event(table, editButton);

    }

    JTable getTable() {
        return table;
    }
    //endregion

    // Variables declaration - do not modify
    private javax.swing.JButton addButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JLabel countLabel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JTextField filterField;
    private javax.swing.JLabel filterLabel;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JButton settingsButton;
    /**
     * Package-private, unlike the other widgets, because DeleteRowsListener and EditRowListener
     * read its selection directly.
     */
    javax.swing.JTable table;
    // End of variables declaration
}

/*
 * Swing panel that shows the table identified by ArbeitgeberPanel.tableId, with a toolbar, a
 * filter field and a row count. It works as a journal, or as a selection list once setParentDialog
 * hands it a dialog. The constructor builds the components, sets texts, then creates the filter
 * and the table model. It registers the filter field as field 0, so each edit reaches
 * feldeGeaendert and then applyFilter. applyFilter rebuilds the filter conditions, and
 * refreshTable reloads the model and rewrites the count label. Print, PDF and CSV export all read
 * the same JTable, and the static title is shared by every instance.
 */
package alberix.company;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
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

/**
 * Journal der Arbeitgeber (mit Reiter) bzw. Auswahlliste der Arbeitgeber (ohne Reiter).
 */
@SuppressWarnings("serial")
public class TableFilterPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict
{
    /**
     * Static, so all instances share one value and each constructor overwrites it; print, PDF, the
     * export file name and getTitle all read it.
     */
    public static String title;
    Controller controller;
    InterfaceOpenReiter reiter;   // null in der Auswahlliste
    private boolean initialised = false;
    private DialogSelectAusDict parentDialog;
    private MouseListener mouseListener;
    private static String panelIconName = "16_16/status2_16.png";
    /**
     * Column numbers 4 to 17; applyFilter searches all of them for the term in a single condition.
     */
    private static List filterColumns = Arrays.asList(4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17);
    private PanelEinstellungListe_Filter_BenDef filter;
    /**
     * Null until initTabModel assigns it; refreshTable checks for that.
     */
    TabellenModell tableModel;

    /** Auswahlliste der Arbeitgeber */
    public TableFilterPanel(Controller controller)
    {
        // A null reiter makes initTabModel use table variant 1 instead of
        // ArbeitgeberPanel.tableVariant.
        this(controller, null);
    }

    /** Journal der Arbeitgeber */
    public TableFilterPanel(Controller controller, InterfaceOpenReiter reiter)
    {
        // Must run first, because initTexts, initTabModel and the listener setup all use the
        // components it creates.
        initComponents();

        this.controller = controller;
        this.reiter = reiter;
        title = controller.s("arbeitgeber_pl");
        initTexts();
        initTabModel();
        // Registers filterField under number 0, the only number feldeGeaendert reacts to, so both
        // sides must change together.
        TmListeners.initListener(this, filterField, 0);
        // Set last, so isFormInitialisiert returns false for as long as construction is still
        // running.
        initialised = true;
    }

    private void initTexts()
    {
        // Only the add button gets visible text; the other buttons show just icons, so their
        // strings go into tooltips.
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        // The three leading spaces keep the label apart from the PDF button to its left in the
        // toolbar row.
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        filterField.setText("");
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
    }

    private void initComponents()
    {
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

        // Icons load from the classpath root; if a file is missing, getResource returns null, the
        // ImageIcon constructor fails and the panel cannot be built.
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.addActionListener(new DeleteActionListener(this));
        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.addActionListener(new EditActionListener(this));
        table.setRowHeight(20);
        scrollPane.setViewportView(table);
        // Placeholder until initTabModel writes the real count.
        countLabel.setText("[0]");
        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.addActionListener(new TableActionListener(this));
        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.addActionListener(new PrintActionListener(this));
        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.addActionListener(new ExportActionListener(this));
        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.addActionListener(new PdfActionListener(this));
        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new RefreshActionListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the table spans the full width, and the unbounded gap after filterField
        // pushes countLabel and settingsButton to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(addButton)
                                        .addComponent(editButton)
                                        .addComponent(deleteButton)
                                        .addComponent(refreshButton)
                                        .addComponent(printButton)
                                        .addComponent(exportButton)
                                        .addComponent(pdfButton)
                                        .addComponent(filterLabel)
                                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(countLabel)
                                        .addComponent(settingsButton)))
                        .addContainerGap())
        );
        // Vertically, the toolbar row is centre-aligned on top, and the scroll pane below it takes
        // all extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(addButton)
                                .addComponent(editButton)
                                .addComponent(deleteButton)
                                .addComponent(refreshButton)
                                .addComponent(printButton)
                                .addComponent(exportButton)
                                .addComponent(pdfButton)
                                .addComponent(filterLabel)
                                .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(countLabel)
                                .addComponent(settingsButton))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                        .addContainerGap())
        );
    }

    final void onEditAction(ActionEvent evt)
    {
    }

    final void onDeleteAction(ActionEvent evt)
    {
    }

    final void onTableAction(ActionEvent evt)
    {
    }

    final void onPrintAction(ActionEvent evt)
    {
        // Builds a new dialog on each click and prints the JTable under the shared title.
        new DialogPrintPdf(controller, table, title, this).drucken();
    }

    final void onExportAction(ActionEvent evt)
    {
        // The file name is the title, a space, and the current date as TmDatum formats it.
        String fileName = title + " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, table, fileName);
    }

    final void onPdfAction(ActionEvent evt)
    {
        new DialogPrintPdf(controller, table, title, this).speichernAlsPdf();
    }

    final void onRefreshAction(ActionEvent evt)
    {
        // Clearing the field first makes applyFilter add no condition, so every row comes back.
        filterField.setText("");
        applyFilter();
    }

    public void setCursorWait()
    {
        // Sets the wait cursor on both the controller and the table; setCursorDefault restores
        // both.
        controller.setCursorWait();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public void setCursorDefault()
    {
        controller.setCursorDefault();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public boolean isFormInitialisiert()
    {
        return initialised;
    }

    /**
     * nr is the number given to TmListeners.initListener; 0 is the filter field.
     */
    public void feldeGeaendert(int nr)
    {
        if (nr == 0)
        {
            applyFilter();
        }
    }

    public void refreshForm()
    {
    }

    public JPanel getPanel()
    {
        return this;
    }

    public String getPanelIconName()
    {
        return panelIconName;
    }

    public JPanel getDetailPanel()
    {
        // Returns a new, empty panel on every call.
        return new JPanel();
    }

    public Object getCurrentEintrag()
    {
        return TmTabelle.getCurrentEintrag(table, tableModel);
    }

    public String getTitle()
    {
        return title;
    }

    @Override
    public String toString()
    {
        return getTitle();
    }

    public int save()
    {
        return 0;
    }

    public void setmDialog(DialogEinstellungenDict einstellungenDict)
    {
    }

    public void setFocusToFilter()
    {
        // Same effect as setFocus.
        filterField.requestFocus();
    }

    public Dimension getDialogSize()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setFocus()
    {
        filterField.requestFocus();
    }

    @Override
    public void setParentDialog(DialogSelectAusDict dialog)
    {
        parentDialog = dialog;
        // Removes the double-click handler that initTabModel tied to the edit button, so
        // double-click and Enter now go to the dialog instead.
        table.removeMouseListener(mouseListener);

        TmTabelle.setDoppelClick_Event(table, dialog);
        TmTabelle.setEnterButton_Event(table, dialog);

        // Anlegen, Ändern und Löschen gehören zum Journal
        addButton.setVisible(false);
        // Hiding stops at these buttons; the settings button, filter field and count label stay
        // visible in the selection list.
        editButton.setVisible(false);
        deleteButton.setVisible(false);
        refreshButton.setVisible(false);
        printButton.setVisible(false);
        exportButton.setVisible(false);
        pdfButton.setVisible(false);
    }

    @Override
    public void setSelectionMode(int selectionMode)
    {
        // Passed straight to the JTable, for example a ListSelectionModel constant.
        table.setSelectionMode(selectionMode);
    }

    private void applyFilter()
    {
        // Clears first on every call, so conditions from earlier terms never pile up.
        filter.removeAllBedingungen();

        // Trimmed, so a term of only spaces counts as empty and shows all rows; "  abc " becomes
        // "abc".
        String filterBegriff = filterField.getText().trim();
        if (!filterBegriff.isEmpty())
        {
            filter.addBedingung(filterColumns, filterBegriff, 6);
        }

        refreshTable();
    }

    public void refreshTable()
    {
        // During construction, applyFilter runs before initTabModel has assigned tableModel; this
        // early return is what lets that first call pass.
        if (tableModel == null)
        {
            return;
        }

        TmTabelle.refreshTabelle(tableModel, null, table);

        // Counts the rows the JTable holds after the refresh and shows them, formatted by TmZahl,
        // inside brackets.
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    private void initTabModel()
    {
        // Journal mode uses ArbeitgeberPanel.tableVariant; the selection list always uses variant
        // 1.
        int tabv = reiter != null ? ArbeitgeberPanel.tableVariant : 1;

        // The filter must exist before applyFilter runs. setTabMod receives this same object, so
        // later calls to applyFilter change the filter the model was built with.
        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        applyFilter();

        tableModel = TmTabelle.setTabMod(controller, ArbeitgeberPanel.tableId, tabv, table, filter);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        // Buttons
        addButton.addActionListener(new NewTabActionListener(this));
        // The delete and edit buttons get these listeners in addition to the ones attached in
        // initComponents.
        deleteButton.addActionListener(new TableFilterDeleteRowsListener(this, table, ArbeitgeberPanel.tableId));
        editButton.addActionListener(new OpenTabListener(this, table));
        // Attaches a settings popup to settingsButton. The second call below builds one with no
        // button and passes it to setButtons_Event, together with the three action buttons and
        // their labels.
        TmTabelle.initEinstPopup(controller, settingsButton, ArbeitgeberPanel.tableId, tabv, tableModel, table);
        TmTabelle.setButtons_Event(table,
                                   TmTabelle.initEinstPopup(controller, null, ArbeitgeberPanel.tableId, tabv, tableModel, table),
                                   addButton, controller.s("hinzufuegen"),
                                   deleteButton, controller.s("loeschen"),
                                   editButton, controller.s("aendern"),
                                   settingsButton, controller.s("einstellungen"));

        // Keeps the returned listener so setParentDialog can remove it later.
        mouseListener = TmTabelle.setDoppelClick_Event(table, editButton);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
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
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}

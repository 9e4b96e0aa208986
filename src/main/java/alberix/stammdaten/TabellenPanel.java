/*
 * Shows one table of the controller's data with add, edit, delete, refresh, print, CSV export, PDF
 * and settings buttons plus a free-text filter, and can also be switched into a selection dialog.
 * The constructor builds the widgets, localizes their texts, creates the filter and table model,
 * then registers the filter-field listener; later steps depend on state set by earlier ones. A
 * change reported for field number 0, under which the filter field is registered, rebuilds the
 * filter conditions and refreshes the table and its row-count label. DeleteRowListener reads
 * tableModel, controller and displayColumn and calls refreshTable.
 */
package alberix.stammdaten;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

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

/**
 * Most interface methods below either delegate to the table, filter field or controller, or return
 * fixed values.
 */
@SuppressWarnings(
{
    "serial", "unused"
})
public class TabellenPanel extends javax.swing.JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict
{
    // Static, so all instances share one title and each new panel overwrites it with the localized
    // text; getTitle, toString, printing and export all read it.
    public static String title;
    Controller controller;
    private boolean initialised = false;
    private DialogSelectAusDict parentDialog;  //wichtig für Select-Dialoge, sonst null
    // Holds the double-click listener installed in initTabModel so setParentDialog can remove it
    // before adding the dialog's own handlers.
    private MouseListener mouseListener;
    // Table id passed to setTabMod and initEinstPopup, and used by DeleteRowListener as the id
    // under which rows are removed from the controller's data; tabVersion travels with it to the
    // same calls.
    static int tabModelId = 3775;
    static int tabVersion = 1;
    static int columnCount = 4;
    // Column whose value DeleteRowListener lists in its confirmation dialog, one line per selected
    // row.
    static int displayColumn = 4;
    private static String panelIconName = "16_16/status2_16.png";
    private static List filterColumns = Arrays.asList(4, 5, 6, 7, 8, 9, 10);  // Spalten, die gefiltert werden sollen
    // Created in initTabModel and handed to setTabMod; applyFilter replaces its conditions on
    // every call.
    private PanelEinstellungListe_Filter_BenDef filter;
    // Null until initTabModel assigns it; refreshTable does nothing while it is null.
    TabellenModell tableModel;


    // Order matters: initTexts clears the placeholder text that initComponents puts into the
    // filter field before initTabModel first applies the filter, and initListeners runs after the
    // filter exists, so a reported filter-field change cannot reach applyFilter with a null
    // filter.
    public TabellenPanel(Controller controller)
    {
        initComponents();

        this.controller = controller;
        initTitle();
        initTexts();
        initTabModel();
        initListeners();
        // Only from here on does isFormInitialisiert report true.
        initialised = true;
    }

    private void initTitle()
    {
        title = controller.s("vermittlungsseiten");

    }

    private void initTexts()
    {
        addButton.setText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        // The leading spaces pad the label away from the PDF button to its left in the button row.
        filterLabel.setText("   " + controller.s("filterbegriff") + ":");
        // Without this, the first applyFilter in initTabModel would filter by the generated
        // placeholder text.
        filterField.setText("");
        printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
    }

    private void initListeners()
    {
        // Registers the filter field under number 0, the number feldeGeaendert checks for.
        TmListeners.initListener(this,
                                 filterField,
                                 0);
        table.getSelectionModel().
                addListSelectionListener(new SelectionChangeListener(this));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        // Builds the widgets; each button gets one listener object here, and initTabModel adds a
        // second listener to the add, delete and edit buttons.
        buttonGroup = new javax.swing.ButtonGroup();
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

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen"); // NOI18N
        addButton.setToolTipText(""); // NOI18N
        addButton.setName(""); // NOI18N
        addButton.addActionListener(new AddButtonListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText(""); // NOI18N
        deleteButton.addActionListener(new DeleteButtonListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText(""); // NOI18N
        editButton.addActionListener(new EditButtonListener(this));

        // Placeholder model with four empty rows and generic headings; the model that refreshTable
        // works with is the one setTabMod returns in initTabModel.
        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]
                {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]
                {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        table.setRowHeight(20);
        scrollPane.setViewportView(table);

        countLabel.setText("[0]"); // NOI18N

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText(""); // NOI18N
        settingsButton.addActionListener(new SettingsButtonListener(this));

        filterLabel.setText("Filter:");

        // Placeholder text, cleared again by initTexts.
        filterField.setText("jGuiTextEditFilter_1");

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        // Minimum, maximum and preferred size are all 57x33, so the print button keeps a fixed
        // size.
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));
        printButton.addActionListener(new PrintButtonListener(this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ExportButtonListener(this));

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new PdfButtonListener(this));

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new RefreshButtonListener(this));

        // Horizontally, one parallel group holds the scroll pane at full width and the row of
        // buttons, filter label and 128-pixel filter field, after which a stretching gap pushes
        // the count label and settings button to the right edge.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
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
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(countLabel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
        );
        // Vertically, a 14-pixel top gap precedes the button row, and the scroll pane below it
        // takes all extra height from a preferred 187 pixels.
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(settingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                                .addGap(9, 9, 9)
                                                .addComponent(countLabel)))
                                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                                .addGap(5, 5, 5)
                                                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(filterLabel)
                                                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                        .addContainerGap())
        );

        // The button panel fills this panel in both directions.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    void onAdd(java.awt.event.ActionEvent evt)
    {
    }

    void onDelete(java.awt.event.ActionEvent evt)
    {
    }

    final void onEdit(java.awt.event.ActionEvent evt)
    {
    }

    final void onSettings(java.awt.event.ActionEvent evt)
    {
    }

    final void onPrint(java.awt.event.ActionEvent evt)
    {
        new DialogPrintPdf(controller, table, title, this).drucken();
    }

    final void onExport(java.awt.event.ActionEvent evt)
    {
        // The file name is the title, a space, and the current date as TmDatum formats it.
        String fileName = title + " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, table, fileName);
    }

    final void onPdf(java.awt.event.ActionEvent evt)
    {
        new DialogPrintPdf(controller, table, title, this).speichernAlsPdf();
    }

    final void onRefresh(java.awt.event.ActionEvent evt)
    {
        // Clearing the field first means applyFilter finds an empty term, drops all conditions and
        // shows every row.
        filterField.setText("");
        applyFilter(null);
    }


    public void setCursorWait()
    {
        // Sets the wait cursor both through the controller and on the table itself;
        // setCursorDefault below undoes both.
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

    public void feldeGeaendert(int nr)
    {
        // Only field number 0, the filter field registered in initListeners, triggers filtering;
        // other numbers are ignored.
        if (nr == 0)
        {
            applyFilter(null);
        }
    }

    public void refreshForm()
    {
        // do nothing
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
        // Returns a new empty panel on every call.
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
        // Always returns 0 and writes nothing.
        return 0;
    }

    public void setmDialog(DialogEinstellungenDict einstellungenDict)
    {
    }

    public void setFocusToFilter()
    {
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
        // Puts the panel into selection mode: the double-click listener set up in initTabModel is
        // removed, double-click and Enter on the table are bound to the dialog instead, and the
        // refresh, print, export and PDF buttons are hidden.
        parentDialog = dialog;
        table.removeMouseListener(mouseListener);

        TmTabelle.setDoppelClick_Event(table, dialog);
        TmTabelle.setEnterButton_Event(table, dialog);

        refreshButton.setVisible(false);
        printButton.setVisible(false);
        exportButton.setVisible(false);
        pdfButton.setVisible(false);
    }

    @Override
    public void setSelectionMode(int selectionMode)
    {
        table.setSelectionMode(selectionMode);
    }


    private void applyFilter(DataboxZeile zeile)
    {
        // Conditions are rebuilt from scratch on each call, so an earlier term never lingers. For
        // example, the text "  web " trims to "web" and becomes one condition over the columns 4
        // to 10 in filterColumns; blank text adds no condition.
        filter.removeAllBedingungen();

        String filterBegriff = filterField.getText().trim();
        if (!filterBegriff.isEmpty())
        {
            filter.addBedingung(filterColumns, filterBegriff, 6);
        }

        refreshTable(zeile);
    }

    /**
     *
     * @param zeile = Zeile die nach dem Refresh selektiert werden soll. Optional.
     */
    public void refreshTable(DataboxZeile zeile)
    {
        // During the constructor's first applyFilter the model does not exist yet, so that call
        // ends here.
        if (tableModel == null)
        {
            return;
        }

        TmTabelle.refreshTabelle(tableModel, zeile, table);

        // Uses the table's row count after the refresh, formatted by TmZahl and bracketed, for
        // example [12].
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        // When exactly one row remains, for example after a filter narrows to one match, that row
        // is selected and the table takes focus.
        if (table.getRowCount() == 1)
        {
            TmTabelle.selectFirstRow(table, 0);
            table.requestFocus();
        }
    }

    /**
     * Wird aus einem der Konstruktoren der implementierenden Klasse bzw. form-Klasse aufgerufen.
     */
    private void initTabModel()
    {
        String addButtonText = controller.s("hinzufuegen");
        String deleteButtonText = controller.s("loeschen");
        String editButtonText = controller.s("aendern");
        String settingsButtonText = controller.s("einstellungen");

        // The filter must exist before applyFilter and before setTabMod, which receives it; this
        // first applyFilter adds no condition because the field was just cleared, and refreshTable
        // returns at once because tableModel is still null.
        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        applyFilter(null);

        tableModel = TmTabelle.setTabMod(controller, tabModelId, tabVersion, table, filter);


        if (countLabel != null)
        {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
        }

        // Buttons
        addButton.addActionListener(new AddRowListener(this, table));
        deleteButton.addActionListener(new DeleteRowListener(this, table, tabModelId));
        editButton.addActionListener(new EditRowListener(this, table));
        // initEinstPopup runs twice: once bound to the settings button, and once with no button,
        // its result handed to setButtons_Event together with the four buttons and their localized
        // texts.
        TmTabelle.initEinstPopup(controller, settingsButton, tabModelId, tabVersion, tableModel, table);
        TmTabelle.setButtons_Event(table,
                                   TmTabelle.initEinstPopup(controller, null, tabModelId, tabVersion, tableModel, table),
                                   addButton, addButtonText,
                                   deleteButton, deleteButtonText,
                                   editButton, editButtonText,
                                   settingsButton, settingsButtonText);

        // Double-click on the table is routed to the edit button; the returned listener is kept so
        // setParentDialog can remove it.
        mouseListener = TmTabelle.setDoppelClick_Event(table, editButton);
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JPanel buttonPanel;
    // Shows the table's row count in brackets; initTabModel and refreshTable keep it current.
    private javax.swing.JLabel countLabel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton exportButton;
    // Its trimmed text is the filter term; it is registered as field number 0.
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

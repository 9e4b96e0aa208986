/*
 * Lists the stored application records in a filterable table, with toolbar buttons to create,
 * open, delete, print, export as CSV and save as PDF. TmTabelle builds the table model, its
 * settings popup and the button and double-click wiring, all keyed by BewerbungPanel.bewerbungId
 * and BewerbungPanel.tabellenVariante. Creating and opening are delegated to the
 * InterfaceOpenReiter, which receives either null or the selected row. refresh rebuilds the filter
 * from the search text, rereads the table and updates the bracketed row count. The filter field is
 * registered with TmListeners under type 0, and feldeGeaendert(0) runs refresh.
 */
package alberix.bewerbung;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

/**
 * Journal der Bewerbungen: neu, öffnen, löschen, Filter, Drucken, Export.
 */
public class ObjektTabellePanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * Column indexes 4 through 34, that is 31 columns, which the search text is matched against.
     * refresh passes them together with the value 6 to addBedingung.
     */
    private static List filterFelder = Arrays.asList(
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
            25, 26, 27, 28, 29, 30, 31, 32, 33, 34);

    Controller controller;
    InterfaceOpenReiter reiter;
    TabellenModell tabellenModell;
    private PanelEinstellungListe_Filter_BenDef filter;
    /**
     * False until the constructor has finished building and registering everything; reported
     * through isFormInitialisiert.
     */
    private boolean formInitialisiert = false;

    public ObjektTabellePanel(Controller controller, InterfaceOpenReiter reiter) {
        this.controller = controller;
        this.reiter = reiter;
        // filterField, countLabel and table are initialised at their declarations, which Java runs
        // before this constructor body, so they already exist here. The buttons exist only after
        // initComponents, and initTable needs them.
        initComponents();
        initTable();
        // Registered after initTable because refresh, reached through feldeGeaendert(0), uses the
        // filter that initTable creates.
        TmListeners.initListener(this, filterField, 0);
        formInitialisiert = true;
    }

    private void initComponents() {
        addButton = button("/add 24-24.png", controller.s("hinzufuegen"));
        // addButton is the only button that also shows its label as text; the others carry it only
        // as a tooltip.
        addButton.setText(controller.s("hinzufuegen"));
        editButton = button("/Edit 24-24.png", controller.s("aendern"));
        deleteButton = button("/delete_24-24.png", controller.s("loeschen"));
        refreshButton = button("/refresh_24.png", controller.s("aktualisieren"));
        printButton = button("/print 24-24.png", controller.s("tabelle_ausdrucken"));
        exportButton = button("/export_24.png", controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton = button("/pdf_24.png", controller.s("tabelle_als_pdf-datei_abspeichern"));
        // settingsButton gets no action listener here. It is handed to TmTabelle.initEinstPopup in
        // initTable instead.
        settingsButton = button("/einst24.png", controller.s("tabelleneinstellungen"));

        addButton.addActionListener(e -> onNew(e));
        deleteButton.addActionListener(e -> onDelete(e));
        editButton.addActionListener(e -> onOpen(e));
        // The refresh button clears the search text before rereading, so it always returns to the
        // unfiltered list.
        refreshButton.addActionListener(e -> onResetFilter(e));
        printButton.addActionListener(e -> onPrint(e));
        exportButton.addActionListener(e -> onExport(e));
        pdfButton.addActionListener(e -> onPdf(e));

        JPanel toolbarPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Toolbar order: the seven action buttons, then the filter label and field, the row count
        // and finally the settings button.
        for (JButton b : new JButton[]{addButton, editButton, deleteButton, refreshButton, printButton, exportButton, pdfButton}) {
            toolbarPanel.add(b);
        }
        toolbarPanel.add(new JLabel("   " + controller.s("filterbegriff") + ":"));
        toolbarPanel.add(filterField);
        toolbarPanel.add(countLabel);
        toolbarPanel.add(settingsButton);

        table.setRowHeight(20);
        setLayout(new BorderLayout());
        add(toolbarPanel, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    private JButton button(String icon, String toolTip) {
        JButton b = new JButton(new ImageIcon(getClass().getResource(icon)));
        b.setToolTipText(toolTip);
        return b;
    }

    private void initTable() {
        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        tabellenModell = TmTabelle.setTabMod(controller, BewerbungPanel.bewerbungId, BewerbungPanel.tabellenVariante, table, filter);
        // The count shows the table's row count, formatted by TmZahl, in square brackets.
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");

        TmTabelle.initEinstPopup(controller, settingsButton, BewerbungPanel.bewerbungId, BewerbungPanel.tabellenVariante, tabellenModell, table);
        // initEinstPopup is called a second time, without a button, and its result is passed to
        // setButtons_Event together with the four buttons and their localized labels.
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(controller, null, BewerbungPanel.bewerbungId, BewerbungPanel.tabellenVariante, tabellenModell, table),
                addButton, controller.s("hinzufuegen"), deleteButton, controller.s("loeschen"),
                editButton, controller.s("aendern"), settingsButton, controller.s("einstellungen"));
        // A double-click in the table is routed to editButton and therefore to onOpen.
        TmTabelle.setDoppelClick_Event(table, editButton);
    }

    final void onNew(ActionEvent evt) {
        setCursorWait();
        // Passing null asks the opener for a tab without an existing row.
        reiter.openTab(null);
        setCursorDefault();
    }

    final void onOpen(ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();
        // A tab opens only when exactly one row is selected; no selection or a multiple selection
        // does nothing.
        if (selectedRows.length != 1) {
            return;
        }
        DataboxZeile zeile = tabellenModell.getObjNachIndex(selectedRows[0]);

        setCursorWait();
        reiter.openTab(zeile);
        setCursorDefault();
    }

    final void onDelete(ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();
        List<DataboxZeile> zuLoeschen = new ArrayList<>();
        String namen = "";
        // Selected view indexes are mapped to rows through the model, skipping any index that
        // yields null. Each kept row adds a new line with its name for the confirmation text.
        for (int index : selectedRows) {
            DataboxZeile zeile = tabellenModell.getObjNachIndex(index);
            if (zeile != null) {
                zuLoeschen.add(zeile);
                namen += "\n" + zeile.get(BewerbungPanel.bezeichnungSpalte);
            }
        }

        // The dialog also appears for an empty selection. Answering yes then removes nothing and
        // only refreshes.
        int antwort = JOptionPane.showConfirmDialog(null, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + namen,
                controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (antwort != JOptionPane.YES_OPTION) {
            return;
        }

        // Each row is removed from the stored data first and then passed to reiter.deleteObjGui.
        for (DataboxZeile zeile : zuLoeschen) {
            controller.getData().remove(BewerbungPanel.bewerbungId, zeile);
            reiter.deleteObjGui(zeile);
        }
        refresh();
    }

    final void onPrint(ActionEvent evt) {
        new DialogPrintPdf(controller, table, BewerbungPanel.bewerbungenLabel, this).drucken();
    }

    final void onExport(ActionEvent evt) {
        // The export name is the list label followed by a space and the current date as TmDatum
        // formats it.
        TmExportTabelle.export(controller, table, BewerbungPanel.bewerbungenLabel + " " + TmDatum.getCurDatum(controller));
    }

    final void onPdf(ActionEvent evt) {
        new DialogPrintPdf(controller, table, BewerbungPanel.bewerbungenLabel, this).speichernAlsPdf();
    }

    final void onResetFilter(ActionEvent evt) {
        filterField.setText("");
        refresh();
    }

    /**
     * Filter neu setzen und Tabelle neu lesen
     */
    public void refresh() {
        // Conditions are cleared first, so only the current search text filters. Blank or
        // whitespace-only text adds no condition.
        filter.removeAllBedingungen();
        String suchText = filterField.getText().trim();
        if (!suchText.isEmpty()) {
            filter.addBedingung(filterFelder, suchText, 6);
        }
        // After rereading, the row count label reflects the filtered row count.
        TmTabelle.refreshTabelle(tabellenModell, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    @Override
    public void feldeGeaendert(int typ) {
        // Any other type is ignored.
        if (typ == 0) {
            refresh();
        }
    }

    @Override
    public void setCursorWait() {
        controller.setCursorWait();
    }

    @Override
    public void setCursorDefault() {
        controller.setCursorDefault();
    }

    private JButton addButton;
    private JButton editButton;
    private JButton deleteButton;
    private JButton refreshButton;
    private JButton printButton;
    private JButton exportButton;
    private JButton pdfButton;
    private JButton settingsButton;
    /**
     * Twelve columns wide.
     */
    private JTextField filterField = new JTextField(12);
    private JLabel countLabel = new JLabel("[0]");
    private JTable table = new JTable();
}

/*
 * Shows one dictionary table as a filtered list with a toolbar, and wires the toolbar to adding,
 * editing, deleting, printing and export. The constructor reads the configuration once to hide
 * buttons, then builds the table model with the filter object. refresh rebuilds that filter from
 * the filter text and reloads the model; saving a form, deleting rows and feldeGeaendert all end
 * in it. Saves and deletions are also passed to the optional change listener. Inside
 * DialogEinstellungenDict, setmDialog makes double-click choose and hands the dialog to the forms
 * it opens.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmOptionPane;
import tmtemplate.tmUtils.TmZahl;

/** A settings list over a dictionary table: filter, add, edit, delete, print, export; in a dialog also choose. */
public class PE_TAB extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface {

    private static final long serialVersionUID = 1L;

    private final Controller c;
    private final InterfacePanelEinstellungen_Detail detail;
    private final PanelEinstellungListeConfig config;
    private final IListener aenderungsListener;
    /**
     * Given to the model once at construction; refresh only clears and refills it, never replaces
     * it.
     */
    private final PanelEinstellungListe_Filter_BenDef filter;
    final JTable table = new JTable();
    final JTextField filterField = new JTextField(12);
    final JButton addButton;
    final JButton editButton;
    final JButton deleteButton;
    private final JLabel countLabel = new JLabel("[0]");
    private final TabellenModell model;
    private final MouseListener doppelClick;
    /**
     * Null until setmDialog runs; passed to each edit form.
     */
    private DialogEinstellungenDict dialog;
    /**
     * Set last in the constructor, so isFormInitialisiert stays false while the parts are still
     * being built.
     */
    private boolean initialisiert;

    public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail detail, IListener aenderungsListener) {
        super(new BorderLayout());
        this.c = c;
        this.detail = detail;
        this.config = detail.getConfig();
        this.aenderungsListener = aenderungsListener;
        this.filter = new PanelEinstellungListe_Filter_BenDef(c);
        int nr = config.tabellenNr;
        int variante = config.tabellenVariante;

        addButton = button("/add 24-24.png", c.s("hinzufuegen"), config.buttonCreateHide);
        editButton = button("/Edit 24-24.png", c.s("aendern"), config.buttonEditHide);
        deleteButton = button("/delete_24-24.png", c.s("loeschen"), config.buttonDeleteHide);
        JButton refreshButton = button("/refresh_24.png", c.s("aktualisieren"), config.buttonRefreshHide);
        JButton printButton = button("/print 24-24.png", c.s("tabelle_ausdrucken"), config.buttonPrintHide);
        JButton exportButton = button("/export_24.png", c.s("tabelle_in_csv-format_exportieren"),
                config.buttonExportHide);
        JButton pdfButton = button("/pdf_24.png", c.s("tabelle_als_pdf-datei_abspeichern"), config.buttonPDFHide);
        // The settings button ignores the configuration and is always shown.
        JButton settingsButton = button("/einst24.png", c.s("tabelleneinstellungen"), false);

        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (JButton b : new JButton[] { addButton, editButton, deleteButton, refreshButton, printButton,
                exportButton, pdfButton }) {
            toolbar.add(b);
        }
        toolbar.add(new JLabel(c.s("filterbegriff") + ":"));
        toolbar.add(filterField);
        toolbar.add(countLabel);
        toolbar.add(settingsButton);
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);

        model = TmTabelle.setTabMod(c, nr, variante, table, filter);
        // The count is taken once here and again after every refresh.
        zaehlen();
        addButton.addActionListener(e -> bearbeiten(null));
        editButton.addActionListener(e -> {
            Object o = getCurrentEintrag();
            if (o instanceof DataboxZeile) {
                bearbeiten((DataboxZeile) o);
            }
        });
        deleteButton.addActionListener(e -> loeschen());
        // Only empties the filter text; no refresh is called here.
        refreshButton.addActionListener(e -> filterField.setText(""));
        printButton.addActionListener(e -> new DialogPrintPdf(c, table, config.titel, this).drucken());
        exportButton.addActionListener(
                e -> TmExportTabelle.export(c, table, config.titel + " " + TmDatum.getCurDatum(c)));
        pdfButton.addActionListener(e -> new DialogPrintPdf(c, table, config.titel, this).speichernAlsPdf());
        TmTabelle.initEinstPopup(c, settingsButton, nr, variante, model, table);
        // Hidden buttons go in as null. This call gets its own popup from initEinstPopup without a
        // button, separate from the one on the settings button.
        TmTabelle.setButtons_Event(table, TmTabelle.initEinstPopup(c, null, nr, variante, model, table),
                config.buttonCreateHide ? null : addButton, c.s("hinzufuegen"),
                config.buttonDeleteHide ? null : deleteButton, c.s("loeschen"),
                config.buttonEditHide ? null : editButton, c.s("aendern"), settingsButton, c.s("einstellungen"));
        // Kept so setmDialog can remove it and bind double-click to choosing instead.
        doppelClick = TmTabelle.setDoppelClick_Event(table, editButton);
        TmListeners.initListener(this, filterField, 0);
        initialisiert = true;
    }

    /**
     * Hidden buttons are still built and wired, only not visible.
     */
    private JButton button(String icon, String tooltip, boolean hide) {
        JButton b = new JButton(new ImageIcon(getClass().getResource(icon)));
        b.setToolTipText(tooltip);
        b.setVisible(!hide);
        return b;
    }

    private void zaehlen() {
        // Counts the rows the table shows after filtering, e.g. "[12]", with the number formatted
        // by TmZahl.
        countLabel.setText("[" + TmZahl.getZahlToString(c, table.getRowCount()) + "]");
    }

    /** Opens the form for a new entry (row null) or the given one. */
    void bearbeiten(DataboxZeile zeile) {
        // The callback refreshes with the saved row and then tells the change listener; dialog is
        // null outside a dictionary dialog.
        new DialogEinstellung_Edit(c, detail.getEditPanel(), config.tabellenNr, config.tabellenVariante, z -> {
            refresh(z);
            if (aenderungsListener != null) {
                aenderungsListener.updateListener(z);
            }
        }, zeile, dialog);
    }

    void loeschen() {
        Object o = getCurrentEintrag();
        // Nothing selected, or the user declined: nothing is removed and no listener is told.
        if (o == null || !TmOptionPane.zeigeFrage(c, c.s("wollen_sie_die_markierten_eintraege_loeschen?"))) {
            return;
        }
        List<DataboxZeile> liste = new ArrayList<>();
        // One selected row comes as a row and several come as a list; both end up in one list
        // before removal.
        if (o instanceof DataboxZeile) {
            liste.add((DataboxZeile) o);
        } else {
            for (Object z : (List<?>) o) {
                liste.add((DataboxZeile) z);
            }
        }
        for (DataboxZeile z : liste) {
            c.getData().remove(config.tabellenNr, z);
        }
        // After a deletion the listener gets null, not the removed rows.
        refresh(null);
        if (aenderungsListener != null) {
            aenderungsListener.updateListener(null);
        }
    }

    void refresh(DataboxZeile zeile) {
        // Conditions from the previous call are dropped first, so filter texts don't pile up.
        filter.removeAllBedingungen();
        String text = filterField.getText().trim();
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(config.tabellenNr,
                config.tabellenVariante);
        // Adds one contains-condition over every field of the table's column layout. With text
        // "ab" and columns on fields 2 and 3, a row is listed if either field contains "ab",
        // ignoring case. Empty text, or no column layout for this table and variant, adds no
        // condition.
        if (!text.isEmpty() && cols != null) {
            List<Integer> felder = new ArrayList<>();
            for (TabellenColumns.Spalte s : cols.getSpalten()) {
                felder.add(s.feld);
            }
            filter.addBedingung(felder, text, PanelEinstellungListe_Filter_BenDef.ENTHAELT);
        }
        // zeile is the row just saved, or null after deletions and filter changes.
        TmTabelle.refreshTabelle(model, zeile, table);
        zaehlen();
    }

    /**
     * Read when DialogEinstellungenDict sizes itself; 550 by 600 unless the configuration changed
     * it.
     */
    Dimension getDialogSize() {
        return config.dialogSize;
    }

    @Override
    public boolean isFormInitialisiert() {
        return initialisiert;
    }

    @Override
    public void feldeGeaendert(int nr) {
        refresh(null);
    }

    @Override
    public void setCursorWait() {
        c.setCursorWait();
    }

    @Override
    public void setCursorDefault() {
        c.setCursorDefault();
    }

    @Override
    public void refreshForm() {
        refresh(null);
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public String getPanelIconName() {
        return config.iconName;
    }

    @Override
    public JPanel getDetailPanel() {
        // A new empty panel per call; this list builds no detail view.
        return new JPanel();
    }

    @Override
    public Object getCurrentEintrag() {
        return TmTabelle.getCurrentEintrag(table, model);
    }

    @Override
    public String getTitle() {
        return config.titel;
    }

    @Override
    public String toString() {
        return getTitle();
    }

    @Override
    public int save() {
        // Always returns 0 and stores nothing itself.
        return 0;
    }

    /** In a dictionary dialog a double-click or Enter chooses the entry. */
    @Override
    public void setmDialog(DialogEinstellungenDict d) {
        // Requires a non-null dialog, whose choose button takes over double-click from the edit
        // button.
        this.dialog = d;
        table.removeMouseListener(doppelClick);
        TmTabelle.setDoppelClick_Event(table, d.getAuswahlButton());
    }

    @Override
    public void setFocusToFilter() {
        filterField.requestFocus();
    }
}

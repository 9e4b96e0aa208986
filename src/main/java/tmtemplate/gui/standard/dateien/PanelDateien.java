/*
 * Lists and manages the documents attached to one parent row in table 10220. The constructor
 * registers the table layout, binds a table model filtered to rows whose column 1 equals the
 * parent id, and wires the add, open and delete buttons, with a double click acting as open. Files
 * are copied into the "dokumente" subdirectory of the data directory under a timestamped name, and
 * each row records the stored name and the original name. After an add or a delete, geaendert
 * refreshes the table and notifies the optional listener.
 */
package tmtemplate.gui.standard.dateien;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.io.File;
import java.nio.file.Files;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmOptionPane;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The documents of one row, in table 10220: 0 created, 1 parent id, 2 updated, 4 file (in the
 * directory "dokumente" of the data directory), 5 original name.
 */
public class PanelDateien extends JPanel {

    private static final long serialVersionUID = 1L;

    public static final int TABELLE = 10220;
    public static String K_NAME = "dokumente";

    private final Controller c;
    private final int parentId;
    private final JTable table = new JTable();
    private final TabellenModell model;
    private IListener listener;

    public PanelDateien(Controller c, InterfacePanel_Edit owner, DataboxZeile parent, int parentId) {
        super(new BorderLayout());
        this.c = c;
        this.parentId = parentId;
        // K_NAME is static, so each new panel overwrites it with the current translation for every
        // user of the class.
        K_NAME = c.s("dokumente");
        initTabelle(c);
        PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(c);
        // The filter compares column 1 with the parent id given as text.
        filter.addBedingung(1, "" + parentId);
        model = TmTabelle.setTabMod(c, TABELLE, 0, table, filter);

        JButton add = new JButton(c.s("hinzufuegen"), new ImageIcon(getClass().getResource("/add 24-24.png")));
        add.addActionListener(e -> {
            File f = TmFileDialog.dialogVerz(c, JFileChooser.OPEN_DIALOG, JFileChooser.FILES_ONLY, null, null, false,
                    false, false);
            if (f != null) {
                dateiHinzufuegen(f);
            }
        });
        JButton open = new JButton(new ImageIcon(getClass().getResource("/zoom24-24.png")));
        open.setToolTipText(c.s("oeffnen"));
        open.addActionListener(e -> dateiOeffnen());
        JButton del = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        del.setToolTipText(c.s("loeschen"));
        del.addActionListener(e -> dateiLoeschen());
        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(add);
        toolbar.add(open);
        toolbar.add(del);
        add(toolbar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        // A double click on a row has the same effect as the open button.
        TmTabelle.setDoppelClick_Event(table, open);
    }

    static void initTabelle(Controller c) {
        String version = "1.01";
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TABELLE, 0);
        if (cols == null || !cols.getVersion().equals(version)) {
            cols = new TabellenColumns(TABELLE, 0, version);
            cols.addColumn(5, "bezeichnung", 0, 350, 2, 0);
            cols.addColumn(0, "createdt", 1, 112, 2, 1);
            cols.addColumn(0, "createtime", 2, 100, 2, 2);
            c.getData().getTabellenSpalten().set(cols);
            // The default sort uses column 5, the original file name.
            c.getData().getTabellenSortierungen().set(new TabellenSortierung(TABELLE, 0, version, true,
                    new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(5, 0) }));
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    static File verz() {
        File d = new File(TmTemplate.getDataVerz(), "dokumente");
        // mkdirs runs on every call so the directory exists before a copy or lookup. Its return
        // value is not needed, because it also returns false when the directory already exists.
        d.mkdirs();
        return d;
    }

    /** Copies the file into the data directory and lists it. */
    public void dateiHinzufuegen(File datei) {
        try {
            // The timestamp prefix separates files of the same name added at different times.
            // Files.copy without REPLACE_EXISTING throws on an existing name, and the error is
            // shown by the catch.
            String name = TmTimestamp.getCurTimestampVerzname() + "_" + datei.getName();
            Files.copy(datei.toPath(), new File(verz(), name).toPath());
            DataboxZeile z = c.newDto();
            z.set(0, TmTimestamp.getCurTimeStamp());
            z.set(1, parentId);
            // The updated time starts equal to the created time.
            z.set(2, z.get(0));
            z.set(4, name);
            z.set(5, datei.getName());
            c.getData().add(TABELLE, z);
            geaendert(z);
        } catch (Exception e) {
            c.showFehler(e);
        }
    }

    /** The stored copy of the selected document. */
    public File getDatei() {
        // The table's selected row index goes to the model unchanged; with nothing selected it is
        // -1.
        DataboxZeile z = model.getObjNachIndex(table.getSelectedRow());
        return z == null ? null : new File(verz(), z.get(4));
    }

    void dateiOeffnen() {
        File f = getDatei();
        if (f == null) {
            return;
        }
        try {
            // Desktop opens the file with the system's associated application. Any failure,
            // including a platform without desktop support, is shown together with the file path.
            Desktop.getDesktop().open(f);
        } catch (Exception e) {
            c.showFehler(c.s("datei_kann_nicht_geoeffnet_werden") + ": " + f + "\n" + e);
        }
    }

    void dateiLoeschen() {
        DataboxZeile z = model.getObjNachIndex(table.getSelectedRow());
        if (z == null || !TmOptionPane.zeigeFrage(c, c.s("wollen_sie_die_datei_loeschen?"))) {
            return;
        }
        c.getData().remove(TABELLE, z);
        // The row is removed before its stored copy in the documents directory is deleted.
        new File(verz(), z.get(4)).delete();
        // After a delete there is no row to pass, so the refresh and the listener receive null.
        geaendert(null);
    }

    private void geaendert(DataboxZeile z) {
        // The refresh receives the newly added row, or null after a delete.
        TmTabelle.refreshTabelle(model, z, table);
        if (listener != null) {
            listener.updateListener(z);
        }
    }
}

/*
 * Shows and manages the photos attached to one parent row. The constructor registers the photo
 * table layout and builds a toolbar, a strip of previews and a central image area. It then loads
 * the rows whose column 0 equals the parent id. Adding copies the image into the image directory
 * under a timestamped name, makes a preview, stores a row and reloads; deleting removes the row
 * and both files. After either change the optional listener receives the affected row, and the
 * selection in the strip decides which full image is shown.
 */
package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.images.TmImage;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmOptionPane;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The photos of one row: a strip of previews and the chosen photo. Photo tables hold
 * 0 parent id, 1 image file, 2 preview file (both in the image directory), 3 original name, 4 created.
 */
public class TmPanelFotos extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Controller c;
    private final int parentId;
    private final int tabellenNr;
    private final int variante;
    private final int vorschauBreite;
    private final int vorschauHoehe;
    private final DefaultListModel<DataboxZeile> fotos = new DefaultListModel<>();
    private final JList<DataboxZeile> liste = new JList<>(fotos);
    private final JPanel bildPanel = new JPanel(new BorderLayout());
    private final JLabel titel = new JLabel();
    private IListener listener;

    public TmPanelFotos(Controller c, int parentId, int tabellenNr, int variante, boolean nurAnzeige,
            int vorschauBreite, int vorschauHoehe) {
        super(new BorderLayout());
        this.c = c;
        this.parentId = parentId;
        this.tabellenNr = tabellenNr;
        this.variante = variante;
        // Preview sizes of zero or less fall back to 160 by 120, which also sets the strip height
        // of 150 below.
        this.vorschauBreite = vorschauBreite > 0 ? vorschauBreite : 160;
        this.vorschauHoehe = vorschauHoehe > 0 ? vorschauHoehe : 120;
        initTabelle(c, tabellenNr, variante);

        JButton add = new JButton(c.s("hinzufuegen"), new ImageIcon(getClass().getResource("/add 24-24.png")));
        add.addActionListener(e -> {
            File f = TmFileDialog.dialogVerz(c, JFileChooser.OPEN_DIALOG, JFileChooser.FILES_ONLY, null, null, false,
                    false, true);
            if (f != null) {
                fotoHinzufuegen(f);
            }
        });
        JButton del = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        del.setToolTipText(c.s("loeschen"));
        del.addActionListener(e -> fotoLoeschen());
        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(titel);
        // In display-only mode the add and delete buttons are left out, and only the title stays
        // in the toolbar.
        if (!nurAnzeige) {
            toolbar.add(add);
            toolbar.add(del);
        }
        add(toolbar, BorderLayout.NORTH);

        liste.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        liste.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        // HORIZONTAL_WRAP with one visible row lays the previews out as a single horizontal strip.
        liste.setVisibleRowCount(1);
        liste.setCellRenderer((l, z, i, sel, focus) -> {
            // A new label is built for each rendered cell, with the preview file from column 2 and
            // the original name from column 3 as its tooltip.
            JLabel lb = new JLabel(new ImageIcon(new File(c.getImageVerz(), z.get(2)).getPath()));
            lb.setToolTipText(z.get(3));
            // The 3-pixel border is also drawn, in the background colour, on cells that are not
            // selected, so every cell keeps the same size and selecting one does not shift the
            // strip.
            lb.setBorder(BorderFactory.createLineBorder(sel ? l.getSelectionBackground() : l.getBackground(), 3));
            return lb;
        });
        liste.addListSelectionListener(e -> zeigeFoto());
        JScrollPane strip = new JScrollPane(liste);
        // The strip height is the preview height plus 30 for border and scrollbar; for example, a
        // height of 120 gives 150.
        strip.setPreferredSize(new java.awt.Dimension(200, this.vorschauHoehe + 30));
        add(strip, BorderLayout.SOUTH);
        add(bildPanel, BorderLayout.CENTER);
        // Loading with no row to select picks the first photo, if there is one.
        laden(null);
    }

    /** The layout of a photo table. */
    static void initTabelle(Controller c, int nr, int variante) {
        // The layout is replaced only when it is missing or stored under another version string.
        String version = "1.01";
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, variante);
        if (cols == null || !cols.getVersion().equals(version)) {
            cols = new TabellenColumns(nr, variante, version);
            cols.addColumn(3, "bezeichnung", 0, 250, 2, 0);
            cols.addColumn(4, "createdt", 1, 112, 2, 1);
            c.getData().getTabellenSpalten().set(cols);
            c.getData().getTabellenSortierungen().set(new TabellenSortierung(nr, variante, version, true,
                    new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(4, 1) }));
        }
    }

    public void setTitle(String t) {
        titel.setText(t == null ? "" : t);
    }

    /** Puts the panel into the host. */
    public void integrateIn(JPanel host) {
        host.removeAll();
        host.setLayout(new BorderLayout());
        host.add(this, BorderLayout.CENTER);
        host.revalidate();
        host.repaint();
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** The photos of the parent row. */
    public List<DataboxZeile> getFotos() {
        List<DataboxZeile> l = new ArrayList<>();
        // Rows are sorted with the table's stored sort before filtering, so the strip follows that
        // order, which is column 4 unless the user changed it.
        for (DataboxZeile z : TabellenModell.sortiere(c, tabellenNr, variante,
                c.getData().getTabelle(tabellenNr, 0).getZeilen())) {
            // Parent ids are compared as text, so column 0 must hold exactly the decimal form, for
            // example "42" for parent 42.
            if (z.get(0).equals("" + parentId)) {
                l.add(z);
            }
        }
        return l;
    }

    private void laden(DataboxZeile auswahl) {
        fotos.clear();
        for (DataboxZeile z : getFotos()) {
            fotos.addElement(z);
        }
        // After an add, the new row is selected and scrolled into view; otherwise the first photo
        // is selected.
        if (auswahl != null) {
            liste.setSelectedValue(auswahl, true);
        } else if (!fotos.isEmpty()) {
            liste.setSelectedIndex(0);
        }
        // zeigeFoto is called directly because an empty list or an unchanged selection fires no
        // selection event.
        zeigeFoto();
    }

    private void zeigeFoto() {
        bildPanel.removeAll();
        DataboxZeile z = liste.getSelectedValue();
        if (z != null) {
            try {
                // If reading the file or building the pane throws, the original file name is shown
                // as text instead.
                bildPanel.add(new ScalablePane(ImageIO.read(new File(c.getImageVerz(), z.get(1)))));
            } catch (Exception e) {
                bildPanel.add(new JLabel(z.get(3)));
            }
        }
        bildPanel.revalidate();
        bildPanel.repaint();
    }

    /** Copies the image into the image directory, makes its preview and stores the photo row. */
    public void fotoHinzufuegen(File datei) {
        try {
            // ImageIO.read returns null for data it cannot decode, so non-images are refused
            // before anything is copied.
            if (ImageIO.read(datei) == null) {
                c.showFehler(c.s("die_datei_ist_kein_bild") + ": " + datei.getName());
                return;
            }
            // The timestamp prefix keeps apart files of the same name added at different times.
            // Files.copy without REPLACE_EXISTING throws if the target exists, and the catch below
            // shows that error.
            String name = TmTimestamp.getCurTimestampVerzname() + "_" + datei.getName();
            Files.copy(datei.toPath(), new File(c.getImageVerz(), name).toPath());
            // The preview name wraps the stored name, so "T_a.jpg" gets the preview
            // "preview_T_a.jpg.png".
            String vorschau = "preview_" + name + ".png";
            TmImage.makeImportPreview(new File(c.getImageVerz(), name).getPath(),
                    new File(c.getImageVerz(), vorschau).getPath(), vorschauBreite, vorschauHoehe);
            DataboxZeile z = c.newDto();
            z.set(0, parentId);
            z.set(1, name);
            z.set(2, vorschau);
            z.set(3, datei.getName());
            z.set(4, TmTimestamp.getCurTimeStamp());
            c.getData().add(tabellenNr, z);
            laden(z);
            if (listener != null) {
                listener.updateListener(z);
            }
        } catch (Exception e) {
            c.showFehler(e);
        }
    }

    /** Deletes the chosen photo (after asking) with its files. */
    void fotoLoeschen() {
        DataboxZeile z = liste.getSelectedValue();
        // With nothing selected, or if the user declines, nothing is removed.
        if (z == null || !TmOptionPane.zeigeFrage(c, c.s("wollen_sie_das_bild_loeschen?"))) {
            return;
        }
        // The row is removed first, then the image and preview files named in columns 1 and 2.
        c.getData().remove(tabellenNr, z);
        new File(c.getImageVerz(), z.get(1)).delete();
        new File(c.getImageVerz(), z.get(2)).delete();
        laden(null);
        if (listener != null) {
            // The listener receives the deleted row.
            listener.updateListener(z);
        }
    }
}

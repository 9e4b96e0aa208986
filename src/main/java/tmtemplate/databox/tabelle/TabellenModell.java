/*
 * Serves a JTable with the rows of store table nr, read through getTabelle(nr, 0), that the
 * optional filter lets through. The rows are sorted by the stored sort of (nr, variant) and shown
 * in the visible columns of the stored layout of (nr, variant). The constructor and each later
 * laden call take a fresh snapshot of rows and columns, and cell values are converted by column
 * type code. sortiere and spaltenName are static so that other classes can use them without a
 * model.
 */
package tmtemplate.databox.tabelle;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/** The rows of a table that pass the filter, sorted, in the visible columns of the stored layout. */
public class TabellenModell extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    final Controller c;
    final int nr;
    final int variante;
    final JTable table;
    private final PanelEinstellungListe_Filter_BenDef filter;
    private List<DataboxZeile> zeilen = new ArrayList<>();
    private List<TabellenColumns.Spalte> spalten = new ArrayList<>();

    TabellenModell(Controller c, int nr, int variante, JTable table, PanelEinstellungListe_Filter_BenDef filter) {
        this.c = c;
        this.nr = nr;
        this.variante = variante;
        this.table = table;
        this.filter = filter;
        laden();
    }

    /** Reads rows, conditions, layout and sort anew; true when the columns changed. */
    boolean laden() {
        List<DataboxZeile> l = new ArrayList<>();
        for (DataboxZeile z : c.getData().getTabelle(nr, 0).getZeilen()) {
            if (filter == null || filter.passt(z)) {
                l.add(z);
            }
        }
        zeilen = sortiere(c, nr, variante, l);
        TabellenColumns cols = getColumns();
        List<TabellenColumns.Spalte> neu = cols == null ? new ArrayList<>() : cols.getSichtbareSpalten();
        // Spalte has no equals of its own, so this compares object identity: a reloaded or
        // reordered layout counts as changed, which tells the caller to rebuild the table's
        // columns.
        boolean geaendert = !neu.equals(spalten);
        spalten = neu;
        return geaendert;
    }

    TabellenColumns getColumns() {
        return c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, variante);
    }

    List<TabellenColumns.Spalte> getSpalten() {
        return spalten;
    }

    /** The rows sorted as the stored sort of (nr, variant) says. */
    public static List<DataboxZeile> sortiere(Controller c, int nr, int variante, List<DataboxZeile> zeilen) {
        // Sorts a copy, so the caller's list keeps its order.
        List<DataboxZeile> l = new ArrayList<>(zeilen);
        TabellenSortierung sort = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(nr, variante);
        if (sort == null || sort.getFelder() == null) {
            return l;
        }
        Comparator<DataboxZeile> cmp = null;
        for (TabellenSortierungsFeld f : sort.getFelder()) {
            Comparator<DataboxZeile> fc = comparator(f);
            // Keys are chained in array order, and later keys only break ties left by earlier
            // ones.
            cmp = cmp == null ? fc : cmp.thenComparing(fc);
        }
        if (cmp != null) {
            // reversed flips the whole chain, so every key descends together.
            l.sort(sort.isAufsteigend() ? cmp : cmp.reversed());
        }
        return l;
    }

    private static Comparator<DataboxZeile> comparator(TabellenSortierungsFeld f) {
        Collator coll = Collator.getInstance(Locale.GERMANY);
        return (a, b) -> {
            String x = a.get(f.getFeld());
            String y = b.get(f.getFeld());
            // Type 6 compares the digits as a number first and falls back to text on a tie; for
            // example, "R-9" sorts before "R-12", while plain text order would put "R-12" first.
            if (f.getTyp() == 6) {
                int r = Long.compare(zahl(x), zahl(y));
                if (r != 0) {
                    return r;
                }
            }
            // Type 0 uses German collation; every other type compares by char values through
            // String.compareTo.
            return f.getTyp() == 0 ? coll.compare(x, y) : x.compareTo(y);
        };
    }

    /** The number in a text such as "R-12"; text without digits counts as 0. */
    private static long zahl(String s) {
        // All digits are joined together, so "12-3" reads as 123.
        String d = s.replaceAll("[^0-9]", "");
        try {
            return d.isEmpty() ? 0 : Long.parseLong(d);
        } catch (NumberFormatException e) {
            // Too many digits for a long make parseLong fail, and such text then sorts after every
            // parsable number.
            return Long.MAX_VALUE;
        }
    }

    public DataboxZeile getObjNachIndex(int row) {
        // An index outside the current rows gives null, for example a selection that is older than
        // the row list.
        return row >= 0 && row < zeilen.size() ? zeilen.get(row) : null;
    }

    int getIndex(DataboxZeile z) {
        for (int i = 0; i < zeilen.size(); i++) {
            // Rows are matched by id rather than by object; -1 means the row is filtered out or
            // gone.
            if (zeilen.get(i).getId() == z.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getRowCount() {
        return zeilen.size();
    }

    @Override
    public int getColumnCount() {
        return spalten.size();
    }

    @Override
    public String getColumnName(int col) {
        return spaltenName(c, spalten.get(col).name);
    }

    /** Header of a key such as "nummer#arbeitgeber". */
    static String spaltenName(Controller c, String key) {
        int i = key.indexOf('#');
        // Example: "nummer#arbeitgeber" gives c.s("nummer") + " (" + c.s("arbeitgeber") + ")"; a
        // key without # goes through c.s whole.
        return i < 0 ? c.s(key) : c.s(key.substring(0, i)) + " (" + c.s(key.substring(i + 1)) + ")";
    }

    @Override
    public Class<?> getColumnClass(int col) {
        // Type 5 reports Boolean, so JTable's default renderer draws a check box for the value
        // that getValueAt returns.
        return spalten.get(col).typ == 5 ? Boolean.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        TabellenColumns.Spalte s = spalten.get(col);
        String v = zeilen.get(row).get(s.feld);
        switch (s.typ) {
        case 1:
            return TmDatum.getGuiDatumAusTS(c, v);
        case 2:
            return TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), v);
        case 3:
            return TmDatum.dbToGui(c, v);
        case 5:
            // Only "J" counts as true; anything else, including "", is false.
            return "J".equals(v);
        default:
            return v;
        }
    }
}

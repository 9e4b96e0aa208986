package tmtemplate.databox;

import java.util.List;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/** Dictionary ("combo") tables: the text of an entry is field 2. */
public class Databox_Combobox {

    /** Sets up the layout of the dictionary table when the version changes and seeds an empty table. */
    public static void initTabelleCombo(Controller c, int nr, int variante, String version, List<String> standard) {
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, variante);
        if (cols == null || !cols.getVersion().equals(version)) {
            cols = new TabellenColumns(nr, variante, version);
            cols.addColumn(2, "bezeichnung", 0, 400, 2, 0);
            c.getData().getTabellenSpalten().set(cols);
            c.getData().getTabellenSortierungen().set(new TabellenSortierung(nr, variante, version, true,
                    new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(2, 0) }));
        }
        if (standard != null && c.getData().getTabelle(nr, 0).getZeilen().isEmpty()) {
            for (String s : standard) {
                DataboxZeile z = c.newDto();
                z.set(2, c.s(s));
                c.getData().add(nr, z);
            }
        }
    }

    /** Fills the combo with a blank entry and the field of every row, in the table's sort. */
    public static void fillComboAusDatabox(Controller c, JComboBox combo, int nr, int variante, int feld) {
        combo.removeAllItems();
        combo.addItem("");
        for (DataboxZeile z : TabellenModell.sortiere(c, nr, variante, c.getData().getTabelle(nr, 0).getZeilen())) {
            if (!z.get(feld).isEmpty()) {
                combo.addItem(z.get(feld));
            }
        }
    }
}

/*
 * Prepares a colour-status dictionary table. init registers the column layout and a sort on column
 * 5 for the given table number and variant. It then fills the table with the supplied default
 * entries if the table holds no rows yet. Each TmString gives one row's name key, colour, default
 * flag and order, and the name is translated through the controller.
 */
package tmtemplate.gui.standard;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmString;

/** The colour-status dictionary: 2 name, 3 colour #RRGGBB, 4 default J/N, 5 order. */
public class Databox_FarbStatus {

    private static final String VERSION = "1.01";

    /** Sets up the layout of the variant and seeds an empty table with (name, colour, default, order). */
    public static void init(Controller c, int nr, int variante, List<TmString> standard) {
        TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, variante);
        // The stored layout is replaced only when it is missing or carries another version string,
        // so the user's column changes survive while VERSION stays the same.
        if (cols == null || !cols.getVersion().equals(VERSION)) {
            cols = new TabellenColumns(nr, variante, VERSION);
            cols.addColumn(2, "status", 0, 250, 2, 0);
            cols.addColumn(3, "farbe", 1, 100, 2, 8);
            cols.addColumn(4, "standard", 2, 100, 2, 5);
            cols.addColumn(5, "sortierung", -1, 100, 2, 6);
            c.getData().getTabellenSpalten().set(cols);
            c.getData().getTabellenSortierungen().set(new TabellenSortierung(nr, variante, VERSION, true,
                    new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(5, 6) }));
        }
        // Only a table with no rows at all, read as variant 0, is filled; if any row remains, no
        // defaults are added again.
        if (c.getData().getTabelle(nr, 0).getZeilen().isEmpty()) {
            for (TmString s : standard) {
                DataboxZeile z = c.newDto();
                // Only the name passes through c.s; the colour, default flag and order are stored
                // as given.
                z.set(2, c.s(s.getString1()));
                z.set(3, s.getString2());
                z.set(4, s.getString3());
                z.set(5, s.getString4());
                c.getData().add(nr, z);
            }
        }
    }
}

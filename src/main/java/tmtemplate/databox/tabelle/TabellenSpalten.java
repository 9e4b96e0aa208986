/*
 * Maps keys of the form "nr_variant" to column layouts, one per table variant, with the same
 * scheme as TabellenSortierungen.
 */
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tmtemplate.Data;

/** The stored column layouts, by table number and variant. */
public class TabellenSpalten implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Data data;
    private final Map<String, TabellenColumns> layouts = new HashMap<>();

    public TabellenSpalten(Data data) {
        this.data = data;
    }

    public TabellenColumns getTabellenColumnNachTabNr(int nr, int variante) {
        return layouts.get(nr + "_" + variante);
    }

    public void set(TabellenColumns cols) {
        // Uses the same key as the lookup, for example "12_3"; a second layout for the pair
        // replaces the first, and each call runs data.speichern().
        layouts.put(cols.getTabellenNr() + "_" + cols.getVariante(), cols);
        data.speichern();
    }
}

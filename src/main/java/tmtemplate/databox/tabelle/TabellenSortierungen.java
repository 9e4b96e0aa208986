/*
 * Maps keys of the form "nr_variant" to sort definitions, one per table variant.
 */
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tmtemplate.Data;

/** The stored sort definitions, by table number and variant. */
public class TabellenSortierungen implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Data data;
    private final Map<String, TabellenSortierung> sortierungen = new HashMap<>();

    public TabellenSortierungen(Data data) {
        this.data = data;
    }

    public TabellenSortierung getTabellenSortierungNachTabNr(int nr, int variante) {
        // Example: table 12, variant 3 looks up "12_3"; the result is null when nothing is stored
        // for that pair.
        return sortierungen.get(nr + "_" + variante);
    }

    public void set(TabellenSortierung sort) {
        // A new definition for the same pair replaces the old one, and every call ends in
        // data.speichern().
        sortierungen.put(sort.getTabellenNr() + "_" + sort.getVariante(), sort);
        data.speichern();
    }
}

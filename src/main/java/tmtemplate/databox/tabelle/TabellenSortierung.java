/*
 * Holds the sort of one table variant: its ordered key fields and one direction shared by all of
 * them, tagged with a version string.
 */
package tmtemplate.databox.tabelle;

import java.io.Serializable;

/** Sort definition of one table variant. */
public class TabellenSortierung implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int tabellenNr;
    private final int variante;
    private final String version;
    private boolean aufsteigend;
    /**
     * Array order is key priority; TabellenModell.sortiere returns the rows unsorted when this is
     * null.
     */
    private TabellenSortierungsFeld[] felder;

    public TabellenSortierung(int tabellenNr, int variante, String version, boolean aufsteigend,
            TabellenSortierungsFeld[] felder) {
        this.tabellenNr = tabellenNr;
        this.variante = variante;
        this.version = version;
        this.aufsteigend = aufsteigend;
        this.felder = felder;
    }

    public String getVersion() {
        return version;
    }

    public int getTabellenNr() {
        return tabellenNr;
    }

    public int getVariante() {
        return variante;
    }

    public boolean isAufsteigend() {
        return aufsteigend;
    }

    public TabellenSortierungsFeld[] getFelder() {
        return felder;
    }

    public void setSortierung(TabellenSortierungsFeld feld, boolean aufsteigend) {
        // Replaces all earlier keys with this single one; table number, variant and version stay
        // as they are.
        this.felder = new TabellenSortierungsFeld[] { feld };
        this.aufsteigend = aufsteigend;
    }
}

/*
 * Describes the columns of one table variant, tagged with a version string, as a list of Spalte
 * entries. A column is shown when its pos is 0 or more, and getSichtbareSpalten returns the shown
 * columns ordered by pos. After each change, setSichtbar renumbers every shown column to 0, 1, 2
 * and so on, so positions stay gapless.
 */
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Column layout of one table variant: field, header key, position (-1 hidden), width, alignment, type. */
public class TabellenColumns implements Serializable {

    private static final long serialVersionUID = 1L;

    /** One column of the layout. */
    public static class Spalte implements Serializable {
        private static final long serialVersionUID = 1L;
        public final int feld;
        public final String name;
        /**
         * pos and breite can change after the column is created; the other fields are fixed.
         */
        public int pos;
        public int breite;
        public final int ausrichtung;
        public final int typ;

        Spalte(int feld, String name, int pos, int breite, int ausrichtung, int typ) {
            this.feld = feld;
            this.name = name;
            this.pos = pos;
            this.breite = breite;
            this.ausrichtung = ausrichtung;
            this.typ = typ;
        }
    }

    private final int tabellenNr;
    private final int variante;
    private final String version;
    private final List<Spalte> spalten = new ArrayList<>();

    public TabellenColumns(int tabellenNr, int variante, String version) {
        this.tabellenNr = tabellenNr;
        this.variante = variante;
        this.version = version;
    }

    public void addColumn(int feld, String name, int pos, int breite, int ausrichtung, int typ) {
        spalten.add(new Spalte(feld, name, pos, breite, ausrichtung, typ));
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

    /**
     * Returns the live list, so callers see and change the stored Spalte objects.
     */
    public List<Spalte> getSpalten() {
        return spalten;
    }

    /** The visible columns in position order. */
    public List<Spalte> getSichtbareSpalten() {
        List<Spalte> l = new ArrayList<>();
        for (Spalte s : spalten) {
            if (s.pos >= 0) {
                l.add(s);
            }
        }
        // List.sort is stable, so columns with equal pos keep the order in which they were added.
        l.sort(Comparator.comparingInt(s -> s.pos));
        return l;
    }

    /** Shows a hidden column at the end, or hides a visible one and closes the gap. */
    public void setSichtbar(Spalte spalte, boolean sichtbar) {
        List<Spalte> sichtbare = getSichtbareSpalten();
        // Because the column is removed first, showing a column that is already visible moves it
        // to the end.
        sichtbare.remove(spalte);
        if (sichtbar) {
            sichtbare.add(spalte);
        } else {
            spalte.pos = -1;
        }
        // Example: with A at 0, B at 1 and C at 2 shown, hiding B sets it to -1 and renumbers A to
        // 0 and C to 1; showing D afterwards gives A 0, C 1, D 2.
        for (int i = 0; i < sichtbare.size(); i++) {
            sichtbare.get(i).pos = i;
        }
    }
}

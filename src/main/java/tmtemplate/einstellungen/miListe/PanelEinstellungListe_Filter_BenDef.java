package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/** The conditions a row must meet (all of them) to be listed. */
public class PanelEinstellungListe_Filter_BenDef {

    /** Operator: the text is contained in one of the columns, ignoring case. */
    public static final int ENTHAELT = 6;

    private final List<Predicate<DataboxZeile>> bedingungen = new ArrayList<>();

    public PanelEinstellungListe_Filter_BenDef(Controller c) {
    }

    public void removeAllBedingungen() {
        bedingungen.clear();
    }

    /** Column equals the value; column -1 is the row id. */
    public void addBedingung(int spalte, String wert) {
        bedingungen.add(z -> wert(z, spalte).equals(wert));
    }

    /** The text occurs in one of the columns (op 6, ignoring case). */
    public void addBedingung(List spalten, String text, int op) {
        String t = text.toLowerCase();
        bedingungen.add(z -> {
            for (Object s : spalten) {
                if (wert(z, ((Number) s).intValue()).toLowerCase().contains(t)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The column's value is one of the values; column -1 is the row id. */
    public void addBedingung(int spalte, List werte) {
        bedingungen.add(z -> {
            for (Object w : werte) {
                if (String.valueOf(w).equals(wert(z, spalte))) {
                    return true;
                }
            }
            return false;
        });
    }

    private static String wert(DataboxZeile z, int spalte) {
        return spalte == -1 ? "" + z.getId() : z.get(spalte);
    }

    public boolean passt(DataboxZeile z) {
        for (Predicate<DataboxZeile> p : bedingungen) {
            if (!p.test(z)) {
                return false;
            }
        }
        return true;
    }
}

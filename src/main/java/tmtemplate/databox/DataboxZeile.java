/*
 * Holds one row as an id plus text values keyed by field number; reading an unset field and
 * writing null both give "", and every setter stores text, so an int 42 is kept as "42".
 */
package tmtemplate.databox;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** One row of a table: an id and numbered text fields ("" when unset). */
public class DataboxZeile implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private final Map<Integer, String> felder = new HashMap<>();

    public DataboxZeile(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String get(int feld) {
        String s = felder.get(feld);
        return s == null ? "" : s;
    }

    public void set(int feld, String wert) {
        felder.put(feld, wert == null ? "" : wert);
    }

    public void set(int feld, int wert) {
        felder.put(feld, "" + wert);
    }

    /** Stores the value's text, e.g. a TmBetrag. */
    public void set(int feld, Object wert) {
        set(feld, wert == null ? "" : wert.toString());
    }

    @Override
    public String toString() {
        // Shows field 2 and falls back to field 5 when field 2 is empty; when both are empty the
        // result is "".
        return get(2).isEmpty() ? get(5) : get(2);
    }
}

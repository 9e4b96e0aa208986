/*
 * Keeps the user's settings as string pairs in memory; every set hands off to data.speichern()
 * right away, while reads only look up the map and give null for an unknown key.
 */
package tmtemplate.einstellungen;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tmtemplate.Data;

/** Local settings of the user (last directories and the like). */
public class Einstellungen implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Data data;
    private final Map<String, String> werte = new HashMap<>();

    public Einstellungen(Data data) {
        this.data = data;
    }

    public String getEinstellung(String key) {
        return werte.get(key);
    }

    public void setEinstellung(String key, String value) {
        werte.put(key, value);
        data.speichern();
    }
}

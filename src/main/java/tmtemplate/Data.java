package tmtemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import tmtemplate.databox.Databox;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSpalten;
import tmtemplate.einstellungen.Einstellungen;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.vorlagen.DataVorlagen;

/**
 * The data store: rows per table number, column and sort layouts, DB settings, local settings and templates.
 * Every change writes the whole store to its file.
 */
public class Data implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<Integer, Databox> tabellen = new HashMap<>();
    private final Map<String, String> dbEinstellungen = new HashMap<>();
    private final TabellenSpalten tabellenSpalten = new TabellenSpalten(this);
    private final TabellenSortierungen tabellenSortierungen = new TabellenSortierungen(this);
    private final Einstellungen einstellungen = new Einstellungen(this);
    private final DataVorlagen dataVorlagen = new DataVorlagen(this);
    private int letzteId = 0;
    private transient File datei;
    private transient boolean neu;

    /** Opens the store file, or starts an empty store when there is none. */
    static Data oeffnen(String verz, String datenbankName) {
        File f = new File(verz, datenbankName);
        Data d = new Data();
        if (f.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                d = (Data) in.readObject();
            } catch (Exception e) {
                throw new IllegalStateException("Datenbank " + f + " kann nicht gelesen werden", e);
            }
        } else {
            d.neu = true;
        }
        d.datei = f;
        return d;
    }

    /** True when the store was created by this start. */
    public boolean isNeu() {
        return neu;
    }

    public File getDatei() {
        return datei;
    }

    /** Writes the whole store. */
    public void speichern() {
        if (datei == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(datei))) {
            out.writeObject(this);
        } catch (Exception e) {
            throw new IllegalStateException("Datenbank " + datei + " kann nicht geschrieben werden", e);
        }
    }

    /** Copies a classpath resource into the data directory, unless it is there already. */
    public static void kopieDatei_nach_DataVerz(Class<?> cl, String resVerz, String datei) {
        File ziel = new File(TmTemplate.getDataVerz(), datei);
        if (ziel.exists()) {
            return;
        }
        try (InputStream in = cl.getResourceAsStream(resVerz + datei)) {
            if (in != null) {
                Files.copy(in, ziel.toPath());
            }
        } catch (Exception e) {
            TmLog.log("kopieDatei_nach_DataVerz " + datei + ": " + e);
        }
    }

    public Databox getTabelle(int nr, int variante) {
        return tabellen.computeIfAbsent(nr, k -> new Databox());
    }

    public void add(int nr, DataboxZeile zeile) {
        getTabelle(nr, 0).add(zeile);
        speichern();
    }

    public void updateTabelle(int nr, DataboxZeile zeile) {
        getTabelle(nr, 0).update(zeile);
        speichern();
    }

    public void remove(int nr, DataboxZeile zeile) {
        getTabelle(nr, 0).remove(zeile);
        speichern();
    }

    /** A fresh id; the counter is written with the next change, which is the first that can store the id. */
    DataboxZeile newDto() {
        letzteId++;
        return new DataboxZeile(letzteId);
    }

    String getDBEinstellung(String key) {
        return dbEinstellungen.get(key);
    }

    void setDBEinstellung(String key, String value) {
        dbEinstellungen.put(key, value);
        speichern();
    }

    public TabellenSpalten getTabellenSpalten() {
        return tabellenSpalten;
    }

    public TabellenSortierungen getTabellenSortierungen() {
        return tabellenSortierungen;
    }

    public DataVorlagen getDataVorlagen() {
        return dataVorlagen;
    }

    public Einstellungen getEinstellungen() {
        return einstellungen;
    }
}

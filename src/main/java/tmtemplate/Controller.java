/*
 * Context object handed to panels and dialogs. The constructor opens the data store for the given
 * name in TmTemplate's data directory and, unless the language came from the arguments, adopts the
 * stored sprache setting as the current language. Texts are the keys themselves; DB settings and
 * new ids are delegated to Data. GUI helpers use the frame set through setGui; the cursor helpers
 * skip work while it is unset.
 */
package tmtemplate;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmUtils;

/** The program's context: texts, data store, settings and small GUI helpers. */
public class Controller {

    private final String version;
    private final Data data;
    private JFrame gui;

    public Controller(String datenbankName, String version) {
        this.version = version;
        // An existing file that cannot be read makes Data.oeffnen throw IllegalStateException,
        // which aborts construction; a missing file gives an empty store.
        this.data = Data.oeffnen(TmTemplate.getDataVerz(), datenbankName);
        String sprache = data.getEinstellungen().getEinstellung("sprache");
        // A language given with -lang, which sets langAusArgs, wins over the stored setting.
        if (sprache != null && !TmTemplate.langAusArgs) {
            TmTemplate.ARGS_LANG = sprache;
        }
    }

    public String getVersion() {
        return version;
    }

    /** Text for a key; no language files ship, so the key is the text. */
    public String s(String key) {
        return key;
    }

    public Data getData() {
        return data;
    }

    public DataboxZeile newDto() {
        return data.newDto();
    }

    /** Pages of the first-start wizard; the program gives its own. */
    public List getWizardPanels(boolean init) {
        // Returns a new empty list on every call; init is ignored.
        return new ArrayList();
    }

    public String getDBEinstellung(String key) {
        return data.getDBEinstellung(key);
    }

    public int getDBEinstellungInt(String key) {
        return TmUtils.pars(data.getDBEinstellung(key), 0);
    }

    public void setDBEinstellung(String key, String value) {
        data.setDBEinstellung(key, value);
    }

    public void setDBEinstellung(String key, int value) {
        // The int is stored as its decimal text, for example 42 as "42", and Data writes the whole
        // store at once.
        data.setDBEinstellung(key, "" + value);
    }

    public String getImageVerz() {
        // The images folder under the data directory is created on every call if missing; the
        // mkdirs result is not checked.
        File f = new File(TmTemplate.getDataVerz(), "images");
        f.mkdirs();
        return f.getPath();
    }

    public String getFormatTmZeitLang() {
        return "HH:mm:ss";
    }

    public String getWaehrungszeichen() {
        return "€";
    }

    public static boolean isMacOs() {
        // A missing os.name gives "" and so false; "Mac OS X" lowercases to a value starting with
        // "mac".
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }

    /** No plug-ins ship with this program. */
    public void loadPlugins(JTabbedPane tabs) {
    }

    public void showFehler(String text) {
        TmLog.log("Fehler: " + text);
        // The text is logged first, then shown in a modal error dialog over the frame, or centred
        // on screen when no frame is set.
        JOptionPane.showMessageDialog(gui, text, s("fehler"), JOptionPane.ERROR_MESSAGE);
    }

    public void showFehler(Exception e) {
        showFehler(s("es_ist_ein_fehler_aufgetreten.") + "\n" + e);
    }

    public void showUnerwartetenFehler() {
        showFehler(s("es_ist_ein_unerwarteter_fehler_aufgetreten."));
    }

    public void setCursorWait() {
        if (gui != null) {
            gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    public void setCursorDefault() {
        if (gui != null) {
            gui.setCursor(Cursor.getDefaultCursor());
        }
    }

    public void openUrlInBrowser(String url) {
        try {
            // Surrounding spaces are trimmed; a malformed URI, a platform without desktop browsing
            // or a failing browser all end in the catch below.
            Desktop.getDesktop().browse(new URI(url.trim()));
        } catch (Exception e) {
            // The error names the URL as given, untrimmed, and appends the exception text.
            showFehler(s("url_kann_nicht_geoeffnet_werden") + ": " + url + "\n" + e);
        }
    }

    public JFrame getGui() {
        return gui;
    }

    public void setGui(JFrame gui) {
        this.gui = gui;
    }

    /** Languages with other letters need a font that holds them. */
    public boolean showOtherFonts() {
        // True only for "ru" in any letter case.
        return "ru".equalsIgnoreCase(TmTemplate.ARGS_LANG);
    }

    public Font getOtherFont() {
        return new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    }
}

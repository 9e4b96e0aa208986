/*
 * Helpers for form fields and files. Combo boxes are read and set by entry text, check boxes map
 * to the stored flags "J" and "N", and month names come from the controller's texts. Editable
 * state is passed on to TmTextArea. Integer parsing falls back to a default instead of throwing.
 */
package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import tmtemplate.Controller;

/** Small helpers for forms. */
public class TmUtils {

    /**
     * Text keys passed to the controller, indexed by month minus one.
     */
    private static final String[] MONATE = { "januar", "februar", "maerz", "april", "mai", "juni", "juli",
            "august", "september", "oktober", "november", "dezember" };

    public static String getComboValue(JComboBox combo) {
        Object o = combo.getSelectedItem();
        return o == null ? "" : o.toString();
    }

    /** Selects the entry with this text; a text the combo lacks (a new dictionary entry) is added. */
    public static void setComboItem(Object wert, JComboBox combo) {
        // null is treated as "", which selects an existing blank entry if there is one and
        // otherwise leaves the selection unchanged.
        String text = wert == null ? "" : wert.toString();
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object o = combo.getItemAt(i);
            if (o != null && o.toString().equals(text)) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        // Empty text is never added, so the combo gains no blank entry it did not already have.
        if (!text.isEmpty()) {
            combo.addItem(text);
            combo.setSelectedItem(text);
        }
    }

    public static String getCheckboxValue(JCheckBox cb) {
        return cb.isSelected() ? "J" : "N";
    }

    public static void setCheckboxItem(String wert, JCheckBox cb) {
        // Only exactly "J" selects the box; null, "j" or any other text clears it.
        cb.setSelected("J".equals(wert));
    }

    public static int pars(String text, int standard) {
        // Null text or a non-number gives the default. trim() on null throws a
        // NullPointerException, which is caught as a RuntimeException just like a
        // NumberFormatException.
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return standard;
        }
    }

    /** Name of month 1..12. */
    public static String getMonatName(Controller c, int monat) {
        // A month outside 1..12 falls outside the array and throws ArrayIndexOutOfBoundsException.
        return c.s(MONATE[monat - 1]);
    }

    /** A blank entry, then the twelve months: the index is the month. */
    public static void fillComboMitMonaten(Controller c, JComboBox<String> combo) {
        combo.removeAllItems();
        // The blank first entry makes the selected index equal to the month number, with 0 meaning
        // no month.
        combo.addItem("");
        for (int i = 1; i <= 12; i++) {
            combo.addItem(getMonatName(c, i));
        }
    }

    public static void setEnabled(JTextArea ta) {
        TmTextArea.setEnabled(ta, true);
    }

    public static void setDisabled(JTextArea ta) {
        TmTextArea.setEnabled(ta, false);
    }

    public static void writeFile(String datei, String inhalt) throws IOException {
        File f = new File(datei);
        if (f.getParentFile() != null) {
            // Missing parent folders are created first, and an existing file is overwritten.
            f.getParentFile().mkdirs();
        }
        Files.write(f.toPath(), inhalt.getBytes(StandardCharsets.UTF_8));
    }

    static java.awt.Color hintergrund(boolean editierbar) {
        // Looks up the look and feel's colours for active or inactive text fields.
        return UIManager.getColor(editierbar ? "TextField.background" : "TextField.inactiveBackground");
    }
}

/*
 * Formats an integer with German grouping, so 1234567 becomes "1.234.567".
 */
package tmtemplate.tmUtils;

import java.text.NumberFormat;
import java.util.Locale;

import tmtemplate.Controller;

/** Numbers as GUI text. */
public class TmZahl {

    public static String getZahlToString(Controller c, int zahl) {
        return NumberFormat.getIntegerInstance(Locale.GERMANY).format(zahl);
    }
}

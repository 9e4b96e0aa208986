/*
 * Keeps an amount as non-negative hundredths with a separate sign of 1 or -1. Amounts are built
 * from whole units or parsed from German-format text, added in place, and printed in German
 * format.
 */
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

import tmtemplate.Controller;

/** An amount, held in hundredths; the sign is kept apart ("Zeichen"). */
public class TmBetrag {

    private long cent;
    private int zeichen = 1;

    /** An amount of whole units. */
    public TmBetrag(long wert) {
        // For example, -5 gives cent 500 and zeichen -1.
        this.cent = Math.abs(wert) * 100;
        this.zeichen = wert < 0 ? -1 : 1;
    }

    /** 1 positive, -1 negative. */
    public void setZeichen(int zeichen) {
        this.zeichen = zeichen < 0 ? -1 : 1;
    }

    public void plus(TmBetrag b) {
        // Adds the signed values and splits the sum back into size and sign. For example, 12,50
        // plus -20 gives 1250 - 2000 = -750, so cent 750 and zeichen -1; a zero sum gets sign 1.
        long summe = zeichen * cent + b.zeichen * b.cent;
        cent = Math.abs(summe);
        zeichen = summe < 0 ? -1 : 1;
    }

    public double toDouble() {
        return zeichen * cent / 100.0;
    }

    /** The amount as GUI text, decimals only where there are some. */
    public String getEuro() {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMANY);
        // Cent 1900 prints as "19" and cent 750 as "7,50".
        nf.setMinimumFractionDigits(cent % 100 == 0 ? 0 : 2);
        nf.setMaximumFractionDigits(2);
        return nf.format(toDouble());
    }

    @Override
    public String toString() {
        return getEuro();
    }

    /** Parses GUI text such as "19" or "7,5"; null when it is no amount. */
    public static TmBetrag parseGuiToTmbetrag_OhneException(Controller c, String text) {
        try {
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMANY);
            nf.setGroupingUsed(false);
            String t = text.trim();
            ParsePosition pos = new ParsePosition(0);
            Number n = nf.parse(t, pos);
            // Rejects text that was only partly parsed, such as "7,5x".
            if (n == null || pos.getIndex() != t.length()) {
                throw new ParseException(t, pos.getErrorIndex() >= 0 ? pos.getErrorIndex() : pos.getIndex());
            }
            TmBetrag b = new TmBetrag(0);
            // For example, "7,555" rounds half-up to 7,56, which gives cent 756.
            BigDecimal bd = new BigDecimal(n.toString()).setScale(2, RoundingMode.HALF_UP);
            b.cent = bd.abs().movePointRight(2).longValue();
            b.zeichen = bd.signum() < 0 ? -1 : 1;
            return b;
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }
}

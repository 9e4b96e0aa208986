/*
 * Converts dates between three forms: GUI text in dd.MM.yyyy, stored text in yyyy.MM.dd, and Date
 * objects. All text is read by one private strict parser, which gives null for blank, invalid or
 * only partly matching input. The public converters turn that null into "", so callers always get
 * text back. Stored timestamps are read through TmTimestamp, and the month and year helpers format
 * a Date with fixed patterns.
 */
package tmtemplate.tmUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tmtemplate.Controller;

/** Dates: GUI text "dd.MM.yyyy", stored dates "yyyy.MM.dd". */
public class TmDatum {

    static final String GUI = "dd.MM.yyyy";
    static final String DB = "yyyy.MM.dd";

    private static Date parse(String text, String format) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(format);
        // Non-lenient, so an impossible date such as 31.02 is rejected instead of being rolled
        // over into March.
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(text.trim(), pos);
        // The whole trimmed text must be consumed. A valid date followed by an extra "x" stops
        // parsing one character short of the length, so it gives null instead of a date with the
        // trailing character ignored.
        return pos.getIndex() == text.trim().length() ? d : null;
    }

    public static String getGuiDatumAusTS(Controller c, String ts) {
        Date d = TmTimestamp.getDateFromTimeStamp(ts);
        return d == null ? "" : dateToGui(c, d);
    }

    public static String getCurDatum(Controller c) {
        return dateToGui(c, new Date());
    }

    public static Date getCurDatum() {
        return new Date();
    }

    public static String dbToGui(Controller c, String db) {
        Date d = parse(db, DB);
        return d == null ? "" : dateToGui(c, d);
    }

    /** GUI text to the stored form; "" (not null) when it is no date. */
    public static String guiToDb_onheNull(Controller c, String gui) {
        Date d = guiToDate(c, gui);
        return d == null ? "" : new SimpleDateFormat(DB).format(d);
    }

    public static String dateToGui(Controller c, Date d) {
        return new SimpleDateFormat(GUI).format(d);
    }

    /** The date of the GUI text, or null when it is no valid date. */
    public static Date guiToDate(Controller c, String gui) {
        return parse(gui, GUI);
    }

    /**
     * Adds anzahl units of the given Calendar field (for example Calendar.MONTH) in the default
     * time zone. A negative count goes back in time, and Calendar carries any overflow into the
     * larger fields.
     */
    public static Date getDatum_Plus(Date d, int calendarFeld, int anzahl) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(calendarFeld, anzahl);
        return cal.getTime();
    }

    public static Date getDateFrom_String(String dd, String mm, String yyyy) {
        // The parts are joined into GUI form, so a day of "1" parses as well as "01". The strict
        // parser still rejects parts that are out of range.
        return parse(dd + "." + mm + "." + yyyy, GUI);
    }

    public static String getMM_ausDate(Date d) {
        return new SimpleDateFormat("MM").format(d);
    }

    public static String getYYYY_ausDate(Date d) {
        return new SimpleDateFormat("yyyy").format(d);
    }

    /**
     * Parses the two-digit month text, so January gives 1.
     */
    public static int getMM_int_ausDate(Date d) {
        return Integer.parseInt(getMM_ausDate(d));
    }

    public static int getYYYY_int_ausDate(Date d) {
        return Integer.parseInt(getYYYY_ausDate(d));
    }

    public static String getMMYYYY_ausDate(Date d) {
        return new SimpleDateFormat("MM.yyyy").format(d);
    }
}

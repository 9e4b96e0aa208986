package tmtemplate.tmUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Timestamps as stored in the data ("yyyy.MM.dd HH:mm:ss"). */
public class TmTimestamp {

    public static final String FORMAT = "yyyy.MM.dd HH:mm:ss";

    public static String getCurTimeStamp() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    public static Date getDateFromTimeStamp(String ts) {
        return getDateFromTimeStamp(ts, FORMAT);
    }

    /** The date of the text, or null. */
    public static Date getDateFromTimeStamp(String ts, String format) {
        if (ts == null || ts.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(format).parse(ts);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now, usable in a file name. */
    public static String getCurTimestampVerzname() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
    }
}

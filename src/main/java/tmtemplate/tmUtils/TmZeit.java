package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Times. */
public class TmZeit {

    /** The time of a stored timestamp in the given format; "" when there is none. */
    public static String getGuiZeitAusTS(String format, String ts) {
        Date d = TmTimestamp.getDateFromTimeStamp(ts);
        return d == null ? "" : new SimpleDateFormat(format).format(d);
    }
}

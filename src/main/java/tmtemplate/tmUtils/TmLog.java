package tmtemplate.tmUtils;

/** Log lines on the console. */
public class TmLog {

    public static void log(String text) {
        System.out.println(TmTimestamp.getCurTimeStamp() + " " + text);
    }
}

package tmtemplate;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

/** Start of a tmtemplate program: arguments, data directory, language and edition. */
public class TmTemplate {

    /** Edition of the program; "demo" is the test version. */
    public static String DEMO_PRO = "";
    /** Current language code. */
    public static String ARGS_LANG = "de";

    private static String dataVerz;
    static boolean langAusArgs;

    /** Reads the arguments ("-lang xx") and sets the data directory below the user's home. */
    public static void parseArgs(String[] args, String baseDir) {
        for (int i = 0; args != null && i + 1 < args.length; i++) {
            if (args[i].equals("-lang")) {
                ARGS_LANG = args[i + 1];
                langAusArgs = true;
            }
        }
        dataVerz = System.getProperty("user.home") + File.separator + baseDir;
        new File(dataVerz).mkdirs();
    }

    public static void initStandard(String kurzname) {
        // nothing to set up for this program
    }


    /** The data directory; without parseArgs it is the default of AlbeRix. */
    public static String getDataVerz() {
        if (dataVerz == null) {
            parseArgs(new String[0], "Vendor" + File.separator + "bewe");
        }
        return dataVerz;
    }

    /** Lets the user choose the language from the list. */
    public static void selectLang(List<String> langs) {
        Object sel = JOptionPane.showInputDialog(null, "Language / Sprache", "AlbeRix", JOptionPane.QUESTION_MESSAGE,
                null, langs.toArray(), langs.contains(ARGS_LANG) ? ARGS_LANG : langs.get(0));
        if (sel != null) {
            ARGS_LANG = sel.toString();
        }
    }

    /** Started as a Windows store app: never on this build. */
    public static boolean isUwpStart() {
        return false;
    }

    public static boolean istTestVersion(Controller c) {
        return "demo".equals(DEMO_PRO);
    }

    public static void showTestVersionFehlermeldung(Controller c) {
        c.showFehler(c.s("demo_v"));
    }
}

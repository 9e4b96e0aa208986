package tmtemplate.tmUtils;

import javax.swing.JOptionPane;

import tmtemplate.Controller;

/** Questions to the user. */
public class TmOptionPane {

    /** A yes/no question; true for yes. */
    public static boolean zeigeFrage(Controller c, String frage) {
        return JOptionPane.showConfirmDialog(c.getGui(), frage, c.s("frage"), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }
}

package tmtemplate.tmUtils;

import java.awt.KeyboardFocusManager;

import javax.swing.JTextArea;

/** Text areas: editable state and the Tab key. */
public class TmTextArea {

    public static void setEnabled(JTextArea ta, boolean editierbar) {
        ta.setEditable(editierbar);
        ta.setBackground(TmUtils.hintergrund(editierbar));
    }

    /** Tab and Shift+Tab move the focus instead of writing a tab. */
    public static void turnOffTabs(JTextArea ta) {
        ta.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        ta.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
    }
}

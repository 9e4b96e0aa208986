package alberix;

import java.awt.Frame;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts AlbeRix in a child JVM for the tests whose job ends the program: "meldung" answers the first message box
 * (printing its text), "beenden" chooses Datei / Beenden once the main window shows.
 */
public class KindStart {

    public static void main(String[] args) throws Exception {
        // Polls every 50 ms, 600 times (about 30 seconds), then stops.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 600; i++) {
                TestHilfe.pause(50);
                // Window lookups and clicks run on the Swing event thread.
                SwingUtilities.invokeLater(() -> {
                    if (args[0].equals("meldung")) {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                JOptionPane p = TestHilfe.finde((JDialog) w, JOptionPane.class, x -> true);
                                System.out.println("MELDUNG: " + p.getMessage());
                                // Prints the message, then disposes the dialog; this repeats on
                                // every tick.
                                w.dispose();
                            }
                        }
                    } else {
                        for (Frame f : Frame.getFrames()) {
                            if (f.isShowing() && ((javax.swing.JFrame) f).getJMenuBar() != null) {
                                // The item is matched by its text "beenden".
                                menuePunkt(((javax.swing.JFrame) f).getJMenuBar(), m -> m.getText().equals("beenden"))
                                        .doClick();
                            }
                        }
                    }
                });
            }
        });
        // As a daemon thread it never keeps the child JVM alive on its own.
        t.setDaemon(true);
        t.start();
        // The program runs on the main thread while the helper thread drives the GUI.
        AlbeRix.main(new String[0]);
    }

    /** The item of the menu bar (menus and their submenus) that passes the test. */
    static JMenuItem menuePunkt(MenuElement menue, Predicate<JMenuItem> test) {
        for (MenuElement e : menue.getSubElements()) {
            // A JMenu is also a JMenuItem, so a menu title can match as well.
            if (e instanceof JMenuItem && test.test((JMenuItem) e)) {
                return (JMenuItem) e;
            }
            JMenuItem m = menuePunkt(e, test);
            if (m != null) {
                return m;
            }
        }
        return null;
    }
}

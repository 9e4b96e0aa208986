package alberix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/** Test helpers: a new data directory, and modal dialogs answered from another thread. */
public class TestHilfe {

    /** Points the data directory at a new folder below tmp. */
    public static void datenVerz(Path tmp) {
        // The tests run in demo mode and expect its messages; the store lies below user.home in
        // "Vendor/bewe".
        System.setProperty("user.home", tmp.toString());
        TmTemplate.DEMO_PRO = "demo";
        TmTemplate.parseArgs(new String[0], "Vendor/bewe");
    }

    public static BeweController neuerController(Path tmp) {
        datenVerz(tmp);
        return new BeweController("tm27_bewe", "V2.01.09");
    }

    /** All components of the container (and below) that are of the class and pass the test. */
    public static <T extends Component> List<T> alle(Container c, Class<T> cl, Predicate<T> test) {
        List<T> l = new ArrayList<>();
        for (Component k : c.getComponents()) {
            // A match is added and its children still searched, depth-first, so finde returns the
            // first in component order.
            if (cl.isInstance(k) && test.test(cl.cast(k))) {
                l.add(cl.cast(k));
            }
            if (k instanceof Container) {
                l.addAll(alle((Container) k, cl, test));
            }
        }
        return l;
    }

    public static <T extends Component> T finde(Container c, Class<T> cl, Predicate<T> test) {
        List<T> l = alle(c, cl, test);
        if (l.isEmpty()) {
            throw new AssertionError("nicht gefunden: " + cl.getSimpleName());
        }
        return l.get(0);
    }

    /** The button with this text (or tooltip). */
    public static AbstractButton knopf(Container c, String text) {
        // Also matches a button's tooltip, for buttons found by it.
        return finde(c, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText()));
    }

    /** Waits (up to 10 s) for a new visible dialog. */
    public static JDialog warteAufDialog() {
        // 200 rounds of 50 ms give up to 10 s.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // Takes the first showing JDialog, so a dialog still open from earlier would be
                // returned.
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            pause(50);
        }
        throw new AssertionError("kein Dialog erschienen");
    }

    /**
     * Runs the action on the event thread and, on another thread, hands each modal dialog that opens in turn to
     * the handlers; returns when the action and all handlers are done.
     */
    @SafeVarargs
    public static void mitDialogen(Runnable aktion, Consumer<JDialog>... handler) {
        // The handler thread starts before the action, because invokeAndWait blocks while the
        // modal dialog is open.
        Thread t = new Thread(() -> {
            for (Consumer<JDialog> h : handler) {
                JDialog d = warteAufDialog();
                // Gives the dialog time to show its contents before the handler looks for them.
                pause(100);
                try {
                    // The handler runs on the event thread; the modal dialog's event loop still
                    // runs queued tasks.
                    SwingUtilities.invokeAndWait(() -> h.accept(d));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Waits up to 5 s for the dialog to close so the next handler does not get the
                // same one.
                for (int i = 0; i < 100 && d.isShowing(); i++) {
                    pause(50);
                }
            }
        });
        t.start();
        try {
            SwingUtilities.invokeAndWait(aktion);
            // Waits at most 20 s for the handlers; the method then goes on whether or not they
            // ran.
            t.join(20000);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Dialogs still showing are disposed so they do not reach the next step.
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                w.dispose();
            }
        }
    }

    /** Handler: presses the dialog's button with this text. */
    public static Consumer<JDialog> drücke(String text) {
        return d -> knopf(d, text).doClick();
    }

    /** Handler: answers an option pane with the option (JOptionPane.YES_OPTION ...). */
    public static Consumer<JDialog> antworte(int option) {
        return d -> {
            JOptionPane p = finde(d, JOptionPane.class, x -> true);
            // The value is what the option pane returns; dispose ends the modal wait.
            p.setValue(option);
            d.dispose();
        };
    }

    /** Handler: remembers the message of an option pane and closes it. */
    public static Consumer<JDialog> merkeMeldung(List<String> meldungen) {
        return d -> {
            meldungen.add(String.valueOf(finde(d, JOptionPane.class, x -> true).getMessage()));
            d.dispose();
        };
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /** Handler: chooses the file in a file chooser and approves it. */
    public static Consumer<JDialog> waehleDatei(java.io.File datei) {
        return d -> {
            javax.swing.JFileChooser fc = finde(d, javax.swing.JFileChooser.class, x -> true);
            fc.setSelectedFile(datei);
            // Closes the chooser with the approve result, as if the user pressed it.
            fc.approveSelection();
        };
    }

    /** Waits (up to 10 s) for a visible dialog that passes the test. */
    public static JDialog warteAufDialog(Predicate<JDialog> test) {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && test.test((JDialog) w)) {
                    return (JDialog) w;
                }
            }
            pause(50);
        }
        throw new AssertionError("kein Dialog erschienen");
    }

    /** Runs the action on the event thread and waits for it. */
    public static void aufEdt(Runnable aktion) {
        try {
            SwingUtilities.invokeAndWait(aktion);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the action on the event thread (it may open a modal dialog) and returns the dialog of the class it opens. */
    public static <T extends JDialog> T öffne(Runnable aktion, Class<T> cl) {
        // invokeLater, not invokeAndWait, because the action blocks while its modal dialog is
        // open.
        SwingUtilities.invokeLater(aktion);
        return cl.cast(warteAufDialog(cl::isInstance));
    }

    /** Waits for an option pane (also one over a modal dialog), closes it and returns its message. */
    public static String meldung() {
        // Looks for a dialog holding an option pane, as another modal dialog may be showing
        // beneath.
        JDialog d = warteAufDialog(x -> !alle(x, JOptionPane.class, p -> true).isEmpty());
        String[] m = new String[1];
        aufEdt(() -> {
            m[0] = String.valueOf(finde(d, JOptionPane.class, p -> true).getMessage());
            d.dispose();
        });
        return m[0];
    }

    /**
     * Hands the visible option pane to the handler on the event thread (e.g. antworte), then waits until the event
     * thread has done what the answer let go on.
     */
    public static void beantworte(Consumer<JDialog> handler) {
        JDialog d = warteAufDialog(x -> !alle(x, JOptionPane.class, p -> true).isEmpty());
        aufEdt(() -> handler.accept(d));
        // This empty task runs only after the events the answer queued before it, so the caller
        // sees their effect.
        aufEdt(() -> {
        });
    }

    /** Closes every window a test left open. */
    public static void schliesseFenster() {
        aufEdt(() -> {
            for (Window w : Window.getWindows()) {
                // Only windows not yet disposed.
                if (w.isDisplayable()) {
                    w.dispose();
                }
            }
        });
    }

    /** The value of a (private) field of the form, e.g. a text field that has no label of its own. */
    @SuppressWarnings("unchecked")
    public static <T> T feld(Object form, String name) {
        try {
            // getDeclaredField finds only fields of the form's own class, not inherited ones.
            java.lang.reflect.Field f = form.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Configures JDialogs. Esc is bound to the same closing path as the window's close button, a
 * dialog can be centred on its owner, and its size is remembered per dialog class in the
 * controller's settings. Call manageGroesse after the dialog has its default size, because that
 * size is the fallback when a stored value cannot be read.
 */
package tmtemplate.tmUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import tmtemplate.Controller;

/** Dialog helpers. */
public class TmDialog {

    /** Esc closes the dialog as its close button does. */
    public static void setEscListener(JDialog dia) {
        // WHEN_IN_FOCUSED_WINDOW makes Esc work whichever child component holds the focus.
        dia.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "tmEsc");
        dia.getRootPane().getActionMap().put("tmEsc", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Sending WINDOW_CLOSING instead of calling dispose lets the dialog's default
                // close operation and its window listeners decide what happens.
                dia.dispatchEvent(new WindowEvent(dia, WindowEvent.WINDOW_CLOSING));
            }
        });
    }

    /** Centres the dialog over its owner. */
    public static void setDialogPosition(JDialog dia) {
        dia.setLocationRelativeTo(dia.getOwner());
    }

    /** Keeps the size the user gives the dialog for its next opening. */
    public static void manageGroesse(Controller c, JDialog dia) {
        // The key is per concrete dialog class, so all instances of one dialog share one stored
        // size.
        String key = "dia.groesse." + dia.getClass().getName();
        String g = c.getData().getEinstellungen().getEinstellung(key);
        if (g != null) {
            // The size is stored as "WIDTHxHEIGHT", for example "640x480". A non-numeric part
            // keeps the current size on that axis.
            String[] wh = g.split("x");
            dia.setSize(new Dimension(TmUtils.pars(wh[0], dia.getWidth()), TmUtils.pars(wh[1], dia.getHeight())));
        }
        dia.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                // Resizes made before the dialog is shown, including the setSize above, are not
                // stored.
                if (dia.isShowing()) {
                    c.getData().getEinstellungen().setEinstellung(key, dia.getWidth() + "x" + dia.getHeight());
                }
            }
        });
    }
}

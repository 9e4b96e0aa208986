/*
 * Connects Swing fields to a TmListenersInterface form or an IListener. initListener reports every
 * text edit, combo selection or button action as feldeGeaendert(nr), but only once the form says
 * it is initialised, so values filled in while the form is built are not reported. The Enter
 * variants go through onEnter and call the form or listener without that check.
 */
package tmtemplate.tmUtils;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import tmtemplate.einstellungen.IListener;

/** Wires field changes and the Enter key to a form. */
public class TmListeners {

    /** A change of the field calls feldeGeaendert(nr) once the form is initialised. */
    public static void initListener(TmListenersInterface form, JComponent feld, int nr) {
        // The initialised check runs when the event fires, not at registration, so listeners can
        // be added before the form is filled.
        Runnable r = () -> {
            if (form.isFormInitialisiert()) {
                form.feldeGeaendert(nr);
            }
        };
        // Component types other than these three get no listener and stay silent.
        if (feld instanceof JTextComponent) {
            ((JTextComponent) feld).getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    r.run();
                }

                public void removeUpdate(DocumentEvent e) {
                    r.run();
                }

                // changedUpdate covers attribute changes in styled documents. Replacing text fires
                // removeUpdate and then insertUpdate, so one setText can report nr twice.
                public void changedUpdate(DocumentEvent e) {
                    r.run();
                }
            });
        } else if (feld instanceof JComboBox) {
            ((JComboBox) feld).addActionListener(e -> r.run());
        } else if (feld instanceof AbstractButton) {
            ((AbstractButton) feld).addActionListener(e -> r.run());
        }
    }

    /** Enter in the field calls feldeGeaendert(nr). */
    public static void initEnterListener(TmListenersInterface form, JComponent feld, int nr) {
        onEnter(feld, () -> form.feldeGeaendert(nr));
    }

    /** Enter in the field calls the listener with the field. */
    public static void initEnterListener(IListener listener, JComponent feld) {
        onEnter(feld, () -> listener.updateListener(feld));
    }

    private static void onEnter(JComponent feld, Runnable r) {
        // A JTextField fires its action on Enter, so an action listener is enough there. Other
        // components get a key listener that tests for VK_ENTER.
        if (feld instanceof JTextField) {
            ((JTextField) feld).addActionListener(e -> r.run());
        } else {
            feld.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        r.run();
                    }
                }
            });
        }
    }
}

/*
 * Wraps a list panel in a modal dialog owned by the main window. The choose button calls
 * auswaehlen, which hands the panel's current entry to the listener. Cancel, Esc and the close
 * button dispose the dialog without calling the listener. showDia centres the dialog and focuses
 * the filter before making it visible, and it blocks until the dialog closes.
 */
package tmtemplate.vorlagen.listeDia.interfaces;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.tmUtils.TmDialog;

/** Modal dialog to choose a row from a list panel; the listener gets the row (or the list of rows). */
public class DialogSelectAusDict extends JDialog {

    private static final long serialVersionUID = 1L;

    private final InterfaceEinstellungPanel panel;
    private final IListener listener;

    public DialogSelectAusDict(Controller c, InterfaceFuerDict panel, IListener listener) {
        super(c.getGui(), true);
        // The panel must implement InterfaceEinstellungPanel as well as InterfaceFuerDict,
        // otherwise this cast throws a ClassCastException.
        this.panel = (InterfaceEinstellungPanel) panel;
        this.listener = listener;
        setTitle(this.panel.getTitle());
        setLayout(new BorderLayout());
        add(this.panel.getPanel(), BorderLayout.CENTER);
        JButton ok = new JButton(c.s("auswaehlen"));
        ok.addActionListener(e -> auswaehlen());
        JButton abbrechen = new JButton(c.s("abbrechen"));
        abbrechen.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(abbrechen);
        add(buttons, BorderLayout.SOUTH);
        // Esc sends a window-closing event, which this close operation turns into dispose.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        TmDialog.setEscListener(this);
        setSize(800, 600);
    }

    public void setDialogDimension(Dimension d) {
        setSize(d);
    }

    public void showDia() {
        TmDialog.setDialogPosition(this);
        panel.setFocusToFilter();
        setVisible(true);
    }

    /** Hands the selected row to the listener and closes; nothing happens while no row is selected. */
    public void auswaehlen() {
        Object eintrag = panel.getCurrentEintrag();
        if (eintrag == null) {
            return;
        }
        // Because the dialog is disposed first, it is already closed when the listener acts on the
        // entry.
        dispose();
        listener.updateListener(eintrag);
    }
}

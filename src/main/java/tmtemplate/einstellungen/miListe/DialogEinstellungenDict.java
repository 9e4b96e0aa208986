/*
 * Wraps a PE_TAB in a modal dialog sized by the list's configuration and links the two both ways.
 * setmDialog points the panel's double-click at the choose button, and choosing reads the panel's
 * selection back. The close button and closing the window discard the dialog without telling the
 * listener.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmDialog;

/** Modal dialog around a settings list: the user keeps the entries and chooses one for the listener. */
public class DialogEinstellungenDict extends JDialog {

    private static final long serialVersionUID = 1L;

    private final PE_TAB panel;
    private final IListener listener;
    private final JButton auswahlButton;

    public DialogEinstellungenDict(Controller c, PE_TAB panel, IListener listener) {
        super(c.getGui(), panel.getTitle(), true);
        this.panel = panel;
        this.listener = listener;
        auswahlButton = new JButton(c.s("auswaehlen"));
        auswahlButton.addActionListener(e -> auswaehlen());
        JButton schliessen = new JButton(c.s("schliessen"));
        schliessen.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(auswahlButton);
        buttons.add(schliessen);
        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        // Must follow the creation of the choose button, since the panel asks for it here and
        // binds double-click to it.
        panel.setmDialog(this);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        TmDialog.setEscListener(this);
        setSize(panel.getDialogSize());
        TmDialog.setDialogPosition(this);
    }

    JButton getAuswahlButton() {
        return auswahlButton;
    }

    /** Hands the selected entry to the listener and closes; nothing happens while none is selected. */
    void auswaehlen() {
        Object o = panel.getCurrentEintrag();
        // With several rows selected the panel returns a list, so choosing does nothing; the
        // dialog is disposed before the listener receives the row.
        if (o instanceof DataboxZeile) {
            dispose();
            listener.updateListener(o);
        }
    }
}

/*
 * Opens a modal dialog around an edit panel, filled from the given row or left blank for a new
 * entry, and blocks in the constructor until the dialog closes. The save button runs
 * feldeGeaendert, which has the panel check its input, writes the panel into the row, and adds or
 * updates the row in the store. It then closes the dialog before telling the listener. Cancel and
 * closing the window dispose of the dialog without saving.
 */
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDialog;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Modal dialog that edits one dictionary entry (a new one when the row is null) and shows itself.
 * After saving, the listener gets the saved row.
 */
public class DialogEinstellung_Edit extends JDialog implements TmListenersInterface {

    private static final long serialVersionUID = 1L;

    private final Controller c;
    private final PE_TAB_Dict_Combo_Edit editPanel;
    private final int tabellenNr;
    private final TabellenRefreshListener listener;
    private final DataboxZeile zeile;

    public DialogEinstellung_Edit(Controller c, PE_TAB_Dict_Combo_Edit editPanel, int tabellenNr, int variante,
            TabellenRefreshListener listener, DataboxZeile zeile, Window owner) {
        // Without an owner, the window from c.getGui() is used; the title key depends on whether a
        // row was given.
        super(owner != null ? owner : c.getGui(), c.s(zeile == null ? "neuer_eintrag" : "eintrag_aendern"),
                ModalityType.APPLICATION_MODAL);
        this.c = c;
        this.editPanel = editPanel;
        this.tabellenNr = tabellenNr;
        this.listener = listener;
        this.zeile = zeile;
        editPanel.setObjToGui(zeile);
        editPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        TmListeners.initEnterListener(this, editPanel.tfText, 0);
        JButton speichern = new JButton(c.s("speichern"));
        speichern.addActionListener(e -> feldeGeaendert(0));
        JButton abbrechen = new JButton(c.s("abbrechen"));
        abbrechen.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(speichern);
        buttons.add(abbrechen);
        setLayout(new BorderLayout());
        add(editPanel, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        TmDialog.setEscListener(this);
        pack();
        TmDialog.setDialogPosition(this);
        // setVisible on a modal dialog returns only after the dialog is closed, so the constructor
        // returns only then as well.
        setVisible(true);
    }

    public boolean isFormInitialisiert() {
        return true;
    }

    /** Enter or the save button: checks and saves the entry. */
    public void feldeGeaendert(int nr) {
        FehlerMeldungController f = new FehlerMeldungController(c);
        // Passes -1 as the id for a new entry; input with errors shows the messages and keeps the
        // dialog open.
        editPanel.pruefe(f, tabellenNr, zeile == null ? -1 : zeile.getId());
        if (f.istFehlerhaft()) {
            f.showFehlermeldung();
            return;
        }
        DataboxZeile z = zeile;
        if (z == null) {
            z = c.newDto();
            // A new row gets the current timestamp in field 0 before the panel's values are
            // written into it.
            z.set(0, TmTimestamp.getCurTimeStamp());
        }
        editPanel.setGuiToObj(z);
        // With the colour status, saving a row with "J" in field 4 sets that field to "N" on every
        // other row with a different id that still holds "J", so the saved row is then the only
        // one with "J".
        if (editPanel.isFarbStatus() && "J".equals(z.get(4))) {
            for (Object o : c.getData().getTabelle(tabellenNr, 0).getZeilenForUpdate()) {
                DataboxZeile andere = (DataboxZeile) o;
                if (andere.getId() != z.getId() && "J".equals(andere.get(4))) {
                    andere.set(4, "N");
                    c.getData().updateTabelle(tabellenNr, andere);
                }
            }
        }
        // The choice between add and update depends on the row passed in, not on z.
        if (zeile == null) {
            c.getData().add(tabellenNr, z);
        } else {
            c.getData().updateTabelle(tabellenNr, z);
        }
        // The dialog closes before the listener runs, so the refreshed table appears with the
        // dialog already gone.
        dispose();
        if (listener != null) {
            listener.refreshTabelle(z);
        }
    }
}

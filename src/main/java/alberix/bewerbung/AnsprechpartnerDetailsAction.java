/*
 * Forwards each action event it receives, unchanged, to onEditAnsprechpartner of the
 * BewerbungPanel2 passed to the constructor.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AnsprechpartnerDetailsAction implements ActionListener {
    final BewerbungPanel2 panel;

    AnsprechpartnerDetailsAction(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.onEditAnsprechpartner(actionEvent);
    }
}

/*
 * Forwards every action event it receives, unchanged, to printVerlauf on the panel passed to its
 * constructor.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WAccessActionListener2100 implements ActionListener {
    /**
     * Set once at construction; this listener keeps no other state.
     */
    final BewerbungPanel2 panel;

    WAccessActionListener2100(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.printVerlauf(actionEvent);
    }
}

package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WActionListenerW implements ActionListener {
    final BewerbungPanel2 panel;

    WActionListenerW(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.actionW(actionEvent);
    }
}

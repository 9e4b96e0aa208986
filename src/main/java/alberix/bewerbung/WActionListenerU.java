package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WActionListenerU implements ActionListener {
    final BewerbungPanel2 panel;

    WActionListenerU(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.actionU(actionEvent);
    }
}

package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WAccessActionListener1800 implements ActionListener {
    final BewerbungPanel2 panel;

    WAccessActionListener1800(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        BewerbungPanel2.access$1800(this.panel, actionEvent);
    }
}

package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WAccessActionListener1900 implements ActionListener {
    final BewerbungPanel2 panel;

    WAccessActionListener1900(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        BewerbungPanel2.access$1900(this.panel, actionEvent);
    }
}

package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WAccessActionListener2000 implements ActionListener {
    final BewerbungPanel2 panel;

    WAccessActionListener2000(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        BewerbungPanel2.access$2000(this.panel, actionEvent);
    }
}

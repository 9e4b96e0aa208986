package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WAccessActionListener1700 implements ActionListener {
    final BewerbungPanel2 panel;

    WAccessActionListener1700(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        BewerbungPanel2.access$1700(this.panel, actionEvent);
    }
}

package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WDetailActionListenerB implements ActionListener {
    final StellenangebotDialog dialog;

    WDetailActionListenerB(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        StellenangebotDialog.access$1400(this.dialog, actionEvent);
    }
}

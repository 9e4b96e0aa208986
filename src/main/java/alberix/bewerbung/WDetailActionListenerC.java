package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WDetailActionListenerC implements ActionListener {
    final StellenangebotDialog dialog;

    WDetailActionListenerC(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        StellenangebotDialog.access$1500(this.dialog, actionEvent);
    }
}

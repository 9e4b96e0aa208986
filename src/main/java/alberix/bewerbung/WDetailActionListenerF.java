package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WDetailActionListenerF implements ActionListener {
    final StellenangebotDialog dialog;

    WDetailActionListenerF(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        StellenangebotDialog.access$200(this.dialog, actionEvent);
    }
}

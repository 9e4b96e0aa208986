package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WDetailActionListenerE implements ActionListener {
    final StellenangebotDialog dialog;

    WDetailActionListenerE(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        StellenangebotDialog.access$100(this.dialog, actionEvent);
    }
}

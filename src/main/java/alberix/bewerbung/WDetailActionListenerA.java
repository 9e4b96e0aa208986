package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WDetailActionListenerA implements ActionListener {
    final StellenangebotDialog dialog;

    WDetailActionListenerA(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        StellenangebotDialog.access$000(this.dialog, actionEvent);
    }
}

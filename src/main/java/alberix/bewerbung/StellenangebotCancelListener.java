/*
 * Relays every action event it receives, unchanged, to closeDialog of the StellenangebotDialog
 * given at construction; it keeps no other state.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StellenangebotCancelListener implements ActionListener {
    final StellenangebotDialog dialog;

    StellenangebotCancelListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.closeDialog(actionEvent);
    }
}

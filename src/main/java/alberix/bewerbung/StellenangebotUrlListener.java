/*
 * Relays every action event it receives, unchanged, to openWebsite of the StellenangebotDialog
 * given at construction; it keeps no other state.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StellenangebotUrlListener implements ActionListener {
    final StellenangebotDialog dialog;

    StellenangebotUrlListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.openWebsite(actionEvent);
    }
}

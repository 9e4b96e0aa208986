/*
 * Relays every action event it receives, unchanged, to onSave of the StellenangebotDialog given at
 * construction; it keeps no other state.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StellenangebotSaveListener implements ActionListener {
    final StellenangebotDialog dialog;

    StellenangebotSaveListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.onSave(actionEvent);
    }
}

/*
 * Relays every action event it receives, unchanged, to openTypeDialog of the StellenangebotDialog
 * given at construction; it keeps no other state.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StellenangebotTypeFolderListener implements ActionListener {
    final StellenangebotDialog dialog;

    StellenangebotTypeFolderListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.openTypeDialog(actionEvent);
    }
}

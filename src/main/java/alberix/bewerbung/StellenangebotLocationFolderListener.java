/*
 * Relays every action event it receives, unchanged, to openLocationDialog of the
 * StellenangebotDialog given at construction; it keeps no other state at all.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StellenangebotLocationFolderListener implements ActionListener {
    final StellenangebotDialog dialog;

    StellenangebotLocationFolderListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.openLocationDialog(actionEvent);
    }
}

/*
 * Relays every action event it receives, unchanged, to openDeadlineDialog of the
 * StellenangebotDialog given at construction; it keeps no other state at all.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StellenangebotDeadlineFolderListener implements ActionListener {
    final StellenangebotDialog dialog;

    StellenangebotDeadlineFolderListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.openDeadlineDialog(actionEvent);
    }
}

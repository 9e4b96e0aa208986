/*
 * Passes every action event it receives unchanged to the dialog's onStatusFolder method, which
 * does all the work.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StellenangebotStatusFolderListener implements ActionListener {
    final StellenangebotDialog dialog;

    StellenangebotStatusFolderListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.onStatusFolder(actionEvent);
    }
}

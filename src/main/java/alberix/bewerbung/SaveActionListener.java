/*
 * Forwards the save button's event to the StatusEditDialog's onSaveClicked method, so the dialog
 * performs the save logic itself.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener {

    final StatusEditDialog dialog;

    SaveActionListener(StatusEditDialog father) {
        dialog = father;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onSaveClicked(e);
    }
}

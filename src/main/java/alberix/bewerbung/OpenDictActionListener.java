/*
 * Forwards the button event to the StatusEditDialog's openStatusDict method, so the dialog handles
 * the action itself.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDictActionListener implements ActionListener {

    final StatusEditDialog dialog;

    OpenDictActionListener(StatusEditDialog father) {
        dialog = father;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.openStatusDict(e);
    }
}

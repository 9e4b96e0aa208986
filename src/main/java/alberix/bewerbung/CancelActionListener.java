/*
 * Forwards the cancel button's event to the close method of the StatusEditDialog given at
 * construction.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

    final StatusEditDialog dialog;

    CancelActionListener(StatusEditDialog father) {
        dialog = father;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.close(e);
    }
}

/*
 * Passes each action event unchanged to the owning panel's openStatusDialog, which does all the
 * work.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusDialogAction implements ActionListener {

    final BewerbungPanel2 panel;

    StatusDialogAction(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.openStatusDialog(evt);

    }

}

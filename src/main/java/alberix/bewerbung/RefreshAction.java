/*
 * Handles the refresh control by calling the panel's onResetFilter with the event, so a refresh
 * runs the panel's filter reset.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {

    final BewerbungPanel2 panel;

    RefreshAction(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onResetFilter(evt);

    }

}

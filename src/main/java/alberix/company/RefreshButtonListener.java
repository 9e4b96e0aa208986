/*
 * Hands every action event to the owning print preview panel's refresh handler; the only state
 * kept is the owner reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener {

    final PrintPreviewPanel owner;

    RefreshButtonListener(PrintPreviewPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        owner.onRefreshClicked(arg0);
    }
}

/*
 * When notified by the dialog, refreshes the table of the panel held by the owning
 * NewWindowAction; the sender is ignored.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class NewWindowCallback implements IListener {
    final NewWindowAction owner;

    NewWindowCallback(NewWindowAction newWindowAction) {
        this.owner = newWindowAction;
    }

    @Override
    public void updateListener(Object sender) {
        owner.panel.refreshTable();
    }
}

/*
 * When notified by the dialog, refreshes the table of the panel held by the owning
 * EditWindowAction; the sender is ignored.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class EditWindowCallback implements IListener {
    final EditWindowAction owner;

    EditWindowCallback(EditWindowAction editWindowAction) {
        this.owner = editWindowAction;
    }

    @Override
    public void updateListener(Object sender) {
        owner.panel.refreshTable();
    }
}

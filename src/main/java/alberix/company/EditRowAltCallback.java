/*
 * Callback handed to the booking edit dialog by EditRowAltAction; when notified, it reloads the
 * panel's umsatz table through its owner.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class EditRowAltCallback implements IListener {
    final EditRowAltAction owner;

    EditRowAltCallback(EditRowAltAction editRowAltAction) {
        this.owner = editRowAltAction;
    }

    @Override
    public void updateListener(Object sender) {
        owner.panel.refreshUmsatzTable();
    }
}

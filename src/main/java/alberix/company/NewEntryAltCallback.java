/*
 * Callback handed to the booking edit dialog by NewEntryAltAction; when notified, it reloads the
 * panel's umsatz table through its parent.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class NewEntryAltCallback implements IListener {
    final NewEntryAltAction parent;

    NewEntryAltCallback(NewEntryAltAction newEntryAltAction) {
        this.parent = newEntryAltAction;
    }

    @Override
    public void updateListener(Object sender) {
        parent.panel.refreshUmsatzTable();
    }
}

/*
 * Callback handed to the entry edit dialog by NewEntryAction; when notified, it reloads the
 * panel's mitarbeiter table through its parent.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class NewEntryCallback implements IListener {
    final NewEntryAction parent;

    NewEntryCallback(NewEntryAction newEntryAction) {
        this.parent = newEntryAction;
    }

    @Override
    public void updateListener(Object sender) {
        parent.panel.refreshMitarbeiterTable();
    }
}

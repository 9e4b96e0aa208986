/*
 * Callback handed to the entry edit dialog by EditRowAction; when notified, it reloads the panel's
 * mitarbeiter table through its owner.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class EditRowCallback implements IListener {
    final EditRowAction owner;

    EditRowCallback(EditRowAction editRowAction) {
        this.owner = editRowAction;
    }

    @Override
    public void updateListener(Object sender) {
        owner.panel.refreshMitarbeiterTable();
    }
}

/*
 * Callback given to the entry edit dialog: whenever it is notified, it ignores the payload and
 * reloads the contact table.
 */
package alberix.contact;

import tmtemplate.einstellungen.IListener;

class EntryDialogRefreshListener implements IListener {
	final NewEntryActionListener newEntryAction;
	EntryDialogRefreshListener(NewEntryActionListener pNewEntryAction) {
		newEntryAction = pNewEntryAction;
	}
	@Override
	public void updateListener(Object obj) {
		// Reaches the table through the creating listener's dialog reference, so no separate
		// dialog reference is stored here.
		newEntryAction.panel.refreshTable();
	}
}

/*
 * Has the panel reload its table whenever this IListener is notified, without inspecting the item
 * passed along with the notification.
 */
package alberix.contact;

import tmtemplate.einstellungen.IListener;

/**
 * IListener class
 */
class AddDialogCloseListener implements IListener {

	final VermittlungPanel panel;

	AddDialogCloseListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void updateListener( final Object item ) {
		this.panel.refreshTable();
	}
} // ## class AddDialogCloseListener

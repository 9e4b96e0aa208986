/*
 * Refreshes the table of the panel reached through the owning EditActionListener whenever the
 * contact dialog it was handed to calls back.
 */
package alberix.contact;

import tmtemplate.einstellungen.IListener;

/**
 * IListener class
 */
class EditDialogCloseListener implements IListener {

	final EditActionListener parent;

	EditDialogCloseListener( final EditActionListener parent ) {
		this.parent = parent;
	}

	@Override
	public void updateListener( final Object item ) {
		this.parent.panel.refreshTable();
	}
} // ## class EditDialogCloseListener

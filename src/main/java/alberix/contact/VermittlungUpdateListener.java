/*
 * On an update notification, reloads the table of the panel reached through the owning
 * EditRowActionListener, whatever object is passed in.
 */
package alberix.contact;

import tmtemplate.einstellungen.IListener;

/**
 * IListener class
 */
class VermittlungUpdateListener implements IListener {

	final EditRowActionListener parent;

	VermittlungUpdateListener( final EditRowActionListener parent ) {
		this.parent = parent;
	}

	@Override
	public void updateListener( final Object o ) {
		this.parent.panel.refreshTable();
	}
} // ## class VermittlungUpdateListener

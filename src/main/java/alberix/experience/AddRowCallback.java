/*
 * Given a DataboxZeile through updateListener, clears the owner panel's filter conditions, reloads
 * with that row passed on, and refocuses the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class AddRowCallback implements IListener {

	final AddRowListener owner;
	
	AddRowCallback(AddRowListener owner) {
		this.owner=owner;
	}
    @Override
    public void updateListener(Object param) {
        owner.panel.resetFilterAndReload((DataboxZeile) param);
        owner.table.requestFocus();
    }
}

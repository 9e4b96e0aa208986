/*
 * Receives a DataboxZeile through updateListener, resets the panel's filters and reloads with that
 * row passed along, then gives focus back to the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditRowCallback implements IListener {

	final EditRowListener owner;
	
	EditRowCallback(EditRowListener owner) {
		this.owner=owner;
	}
	
    @Override
    public void updateListener(Object param) {
    	owner.panel.resetFilterAndReload((DataboxZeile) param);
    	owner.table.requestFocus();
    }
}

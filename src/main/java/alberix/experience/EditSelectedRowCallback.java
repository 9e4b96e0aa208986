/*
 * Receives a DataboxZeile through updateListener, hands it to the panel's clearFilters, and then
 * returns keyboard focus to the owning action's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditSelectedRowCallback implements IListener {

	
	final EditSelectedRowAction action;
	
	EditSelectedRowCallback(EditSelectedRowAction action) {
		this.action = action;
	}

	@Override
	public void updateListener(Object objekt) {
		action.panel.clearFilters((DataboxZeile) objekt);
		action.table.requestFocus();
	}
	
}

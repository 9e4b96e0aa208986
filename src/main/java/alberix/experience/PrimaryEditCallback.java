/*
 * When the listener fires, the received object is cast to DataboxZeile and passed to the owner's
 * applySprachFilter, then focus returns to the action's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class PrimaryEditCallback implements IListener {
	final PrimaryEditAction action;

	PrimaryEditCallback(PrimaryEditAction action) {
		this.action = action;
	}

	@Override
	public void updateListener(Object zeile) {
		action.owner.applySprachFilter((DataboxZeile)zeile);
		action.table.requestFocus();
	}
}

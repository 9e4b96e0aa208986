/*
 * Takes the row that the add dialog hands back, applies it through the owner's applySprachFilter,
 * and then returns keyboard focus to the table held by the action.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class PrimaryAddCallback implements IListener {
	final PrimaryAddAction action;

	PrimaryAddCallback(PrimaryAddAction action) {
		this.action = action;
	}

	@Override
	public void updateListener(Object zeile) {
		action.owner.applySprachFilter((DataboxZeile)zeile);
		action.table.requestFocus();
	}
}

/*
 * Takes the row that a dialog hands back, applies it through the owner's applyMerkmalFilter, and
 * then returns keyboard focus to the table held by the SecondaryAddAction.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class SecondaryAddCallback implements IListener {
	final SecondaryAddAction action;

	SecondaryAddCallback(SecondaryAddAction action) {
		this.action = action;
	}

	@Override
	public void updateListener(Object zeile) {
		action.owner.applyMerkmalFilter((DataboxZeile)zeile);
		action.table.requestFocus();
	}
}

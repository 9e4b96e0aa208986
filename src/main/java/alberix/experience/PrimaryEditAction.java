/*
 * Opens a KompetenzDialog on the single selected row of the sprach table, with a
 * PrimaryEditCallback that holds this action.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class PrimaryEditAction implements ActionListener {
	final JTable table;
	final KompetenzPanel owner;

	PrimaryEditAction(KompetenzPanel owner, JTable table) {
		this.owner = owner;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		int index[] = table.getSelectedRows();
		// Editing needs exactly one row, so an empty or multi-row selection makes the click do
		// nothing.
		if (index.length != 1) {
			return;
		}
		// The selected table index is used directly as the row position in sprachModel.
		DataboxZeile zeile = owner.sprachModel.getObjNachIndex(index[0]);
		new KompetenzDialog(owner.controller, zeile, new PrimaryEditCallback(this), KompetenzPanel.sprachTableId
				).setVisible(true);
	}
}

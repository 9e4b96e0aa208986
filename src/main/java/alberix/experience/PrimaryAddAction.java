/*
 * Opens a KompetenzDialog for the sprach table with no existing row, and sends the dialog's result
 * back through a PrimaryAddCallback that holds this action.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class PrimaryAddAction implements ActionListener {
	final JTable table;
	final KompetenzPanel owner;

	PrimaryAddAction(KompetenzPanel owner, JTable table) {
		this.owner = owner;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// Passing null rather than a selected row is what sets this apart from PrimaryEditAction.
		new KompetenzDialog(owner.controller, null, new PrimaryAddCallback(this), KompetenzPanel.sprachTableId
				).setVisible(true);
	}
}

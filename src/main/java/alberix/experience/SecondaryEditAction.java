/*
 * Works like PrimaryEditAction but for the merkmal table: it reads merkmalModel, passes
 * merkmalTableId and uses a SelectionUpdateListener built from this action.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class SecondaryEditAction implements ActionListener {
	final JTable table;
	final KompetenzPanel owner;

	SecondaryEditAction(KompetenzPanel owner, JTable table) {
		this.owner = owner;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		int index[] = table.getSelectedRows();
		// Exactly one row must be selected, so an empty or multi-row selection opens nothing.
		if (index.length != 1) {
			return;
		}
		DataboxZeile zeile = owner.merkmalModel.getObjNachIndex(index[0]);
		new KompetenzDialog(owner.controller, zeile, new SelectionUpdateListener(this), KompetenzPanel.merkmalTableId
				).setVisible(true);
	}
}

/*
 * Opens a photo edit dialog for the row selected in the table, passing it the row's object, a
 * callback bound to this action, and the parent panel's settings.
 */
package alberix.tablepanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import alberix.photodialog.PhotoEditDialog;
import tmtemplate.databox.DataboxZeile;

class EditEntryAction implements ActionListener {

	final JTable table;
	final TablePanel parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	EditEntryAction(TablePanel par, JTable table) {
		parent = par;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int[] rows = table.getSelectedRows();
		// Does nothing unless exactly one row is selected.
		if (rows.length != 1) {
			return;
		}
		// The selected row index is used directly to fetch the row object from the parent's table
		// model.
		DataboxZeile obj = parent.tabMod.getObjNachIndex(rows[0]);
		new PhotoEditDialog(parent.c, obj, new EditEntryCallback(this), parent.id, parent.idModus, parent.kategorie)
				.setVisible(true);
	}
}

/*
 * Deletes the rows selected in a table after a yes/no confirmation. The selected indexes are
 * resolved to DataboxZeile objects through owner.sprachModel, and each row's sprachDisplayColumn
 * value is listed in the prompt. On yes, each collected row is removed from data table tableId,
 * then applySprachFilter is called with null.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class PrimaryDeleteAction implements ActionListener {
	final JTable table;
	final int tableId;
	final KompetenzPanel owner;

	PrimaryDeleteAction(KompetenzPanel owner, JTable table, int tableId) {
		this.owner = owner;
		this.table = table;
		this.tableId = tableId;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		int index[] = table.getSelectedRows();

		List<DataboxZeile> zeilen = new ArrayList();
		String namen = "";
		for (int i=0; i<index.length; i++) {
			int rowIndex = index[i];
			// A row the model returns null for is skipped, so it is neither named in the prompt
			// nor removed.
			DataboxZeile zeile = owner.sprachModel.getObjNachIndex(rowIndex);
			if (zeile != null) {
				zeilen.add(zeile);
				namen += "\n" + zeile.get(KompetenzPanel.sprachDisplayColumn);
			}
		}

		String frage = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		if (JOptionPane.showConfirmDialog(null, frage + "\n" + namen, owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}

		// The rows are collected before the dialog, so removal acts on the objects named in the
		// prompt. With nothing selected, the dialog still appears without names, and yes removes
		// nothing.
		for (DataboxZeile zeile : zeilen) {
			owner.controller.getData().remove(tableId, zeile);
		}
		owner.applySprachFilter(null);
	}
}

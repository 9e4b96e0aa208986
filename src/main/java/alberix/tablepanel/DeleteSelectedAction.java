/*
 * Deletes the table's selected rows after a yes/no prompt that lists each row's name column,
 * removing every row from data table dataId and then re-filtering the panel.
 */
package alberix.tablepanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteSelectedAction implements ActionListener {

	final JTable table;
	final TablePanel parent;
	final int dataId;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	DeleteSelectedAction(TablePanel par, JTable table, int dataId) {
		parent = par;
		this.table = table;
		this.dataId = dataId;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int[] rows = table.getSelectedRows();
		List<DataboxZeile> todoObjs = new ArrayList<>();
		String names = "";
		for (int i = 0; i < rows.length; i++) {
			DataboxZeile obj = parent.tabMod.getObjNachIndex(rows[i]);
			// Selected indices whose object is null are skipped, so they are neither named in the
			// prompt nor removed.
			if (obj != null) {
				todoObjs.add(obj);
				names += "\n" + obj.get(TablePanel.nameColumn);
			}
		}
		String question = parent.c.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		int iAnswer = JOptionPane.showConfirmDialog(null, question + "\n" + names, parent.c.s("bestaetigung"),
				JOptionPane.YES_NO_OPTION);
		// Any answer but Yes, including closing the dialog, leaves the data unchanged.
		if (iAnswer == JOptionPane.YES_OPTION) {
			for (DataboxZeile myObj : todoObjs) {
				parent.c.getData().remove(dataId, myObj);
			}
			parent.applyFilter(null);
		}
	}
}

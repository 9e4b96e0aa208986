/*
 * Deletes the contact table's selected rows once the user confirms a yes/no prompt that lists each
 * row by its sortColumn value. The rows are removed from the controller's data under tableId, and
 * then the ContactDialog refreshes its table.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsActionListener implements ActionListener {
	final int tableId;
	final ContactDialog panel;
	DeleteRowsActionListener(ContactDialog pPanel,int pTableId) {
		panel = pPanel;
		tableId = pTableId;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		
		final int[] selectedRows = panel.contactTable.getSelectedRows();
      final List<DataboxZeile> delRows = new ArrayList<>();
      String rowInfo = "";
      // Every selected index is turned into its row object before anything is removed, so all
      // lookups see the unchanged model. Indices that give null are skipped.
      for (int i = 0; i < selectedRows.length; i++) {
         final int rowIndex = selectedRows[i];
         final DataboxZeile obj = panel.tableModel.getObjNachIndex(rowIndex);
         if (obj != null) {
            delRows.add(obj);
            rowInfo += "\n" + obj.get(ContactDialog.sortColumn);
         }
      }
      final String msg1 = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
      final String msg = msg1 + "\n" + rowInfo;
      final String quest = panel.controller.s("bestaetigung");
      final int answer = JOptionPane.showConfirmDialog(null, msg, quest, JOptionPane.YES_NO_OPTION);
      // Any answer other than Yes, including closing the dialog, leaves the data untouched and
      // skips the refresh.
      if (answer != JOptionPane.YES_OPTION) {
         return;
      }
      
      
      for (DataboxZeile obj : delRows) {
         panel.controller.getData().remove(tableId, obj);
      }
      panel.refreshTable();
	}
}

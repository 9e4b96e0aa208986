/*
 * Deletes the rows selected in the owner panel's table after a yes/no confirmation that lists each
 * row's display-column value, then refreshes that table.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsAction implements ActionListener {
  final int tableId;
  final CompanyEditPanel2 owner;

  DeleteRowsAction(CompanyEditPanel2 owner, int tableId) {
    this.owner = owner;
    this.tableId = tableId;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    int[] selectedRows = this.owner.table.getSelectedRows();
    List<DataboxZeile> rowsToDelete = new ArrayList();
    String rowData = "";

    for (int idx = 0; idx < selectedRows.length; ++idx) {
      int rowIndex = selectedRows[idx];
      DataboxZeile row = this.owner.tableModel.getObjNachIndex(rowIndex);
      // Indices whose model lookup returns null are skipped, so they neither appear in the dialog
      // nor get deleted.
      if (row != null) {
        rowsToDelete.add(row);
        rowData += "\n" + row.get(CompanyEditPanel2.displayColumn);
      }
    }

    String question = this.owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
    int answer = JOptionPane.showConfirmDialog(null, question + "\n" + rowData,
         this.owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
    // Only Yes deletes; No or closing the dialog leaves the data untouched. With nothing selected,
    // the dialog shows just the question.
    if (answer == JOptionPane.YES_OPTION) {
      for (DataboxZeile row : rowsToDelete) {
        this.owner.controller.getData().remove(this.tableId, row);
      }

      this.owner.refreshTable();
    }
  }
}

/*
 * Deletes the rows selected in the given JTable once the user confirms a yes/no prompt that lists
 * each row's displayColumn value. The rows are removed from the controller's data under tableId,
 * and then the EducationPanel2 table is refreshed with null as its argument.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteTableRowsActionListener implements ActionListener {
    final EducationPanel2 panel;
    final JTable          table;
    final int             tableId;
    DeleteTableRowsActionListener(EducationPanel2 educationPanel,
                                  JTable table,
                                  int tableId) {
       panel = educationPanel;
       this.table = table;
       this.tableId = tableId;
    }
    @Override
    public void actionPerformed(ActionEvent event) {
       final int[] selectedRows = table.getSelectedRows();
       final List<DataboxZeile> delRows = new ArrayList<>();
       String rowInfo = "";
       // All row objects are gathered first, while the selected indices still match the model.
       // Null results are left out of both the prompt and the deletion.
       for (int i = 0; i < selectedRows.length; i++) {
          final int row = selectedRows[i];
          final DataboxZeile obj = panel.tableModel.getObjNachIndex(row);
          if (obj != null) {
             delRows.add(obj);
             rowInfo += "\n" + obj.get(EducationPanel2.displayColumn);
          }
       }
 
       final String question = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
       final String msg = question + "\n" + rowInfo;
       final String title = panel.controller.s("bestaetigung");
       final int answer = JOptionPane.showConfirmDialog(null, msg, title, JOptionPane.YES_NO_OPTION);
       if (answer != JOptionPane.YES_OPTION) {
          return;
       }
       for (DataboxZeile obj : delRows) {
          panel.controller.getData().remove(tableId, obj);
       }
       // The refresh runs once, after every removal. Null is passed here, whereas the edit and add
       // callbacks pass the row they get back.
       panel.refreshTable(null);
    }
}

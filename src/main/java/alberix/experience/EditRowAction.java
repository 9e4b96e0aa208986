/*
 * Opens an EducationDialog for the table's one selected row, fetched from the panel's table model
 * by its index, with a result listener tied back to this action.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditRowAction implements ActionListener {
    final JTable table;
    final EducationPanel owner;

    EditRowAction(EducationPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        int[] selectedRows = this.table.getSelectedRows();
        // If no rows or several rows are selected, the action does nothing.
        if (selectedRows.length != 1) {
            return;
        }

        // The length check above guarantees exactly one index here.
        int index = selectedRows[0];
        DataboxZeile row = this.owner.tableModel.getObjNachIndex(index);
        (new EducationDialog(this.owner.controller, row, new EditRowResultListener(this), EducationPanel.tableId, EducationPanel.title)).setVisible(true);
    }
}

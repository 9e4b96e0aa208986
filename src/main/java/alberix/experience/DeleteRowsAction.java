/*
 * Deletes the rows selected in a JTable after the user confirms. Each selected index is looked up
 * through the owner's table model, and the rows found are collected along with their label-column
 * text. A yes/no dialog then lists those labels under the localized question. Only a Yes answer
 * removes each collected row from the controller's data under tableId and then resets the owner's
 * filter.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsAction implements ActionListener {
    final JTable table;
    final int tableId;
    final EducationPanel owner;

    DeleteRowsAction(EducationPanel owner, JTable table, int tableId) {
        this.owner = owner;
        this.table = table;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        int[] selectedRows = this.table.getSelectedRows();
        List rowsToDelete = new ArrayList();
        String labels = "";

        for (int i = 0; i < selectedRows.length; ++i) {
            int index = selectedRows[i];
            DataboxZeile row = this.owner.tableModel.getObjNachIndex(index);
            // Indices whose lookup gives null are skipped, so they neither appear in the dialog
            // nor get removed.
            if (row != null) {
                rowsToDelete.add(row);
                labels = labels + "\n" + row.get(EducationPanel.labelColumn);
            }
        }

        String question = this.owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        int answer = JOptionPane.showConfirmDialog(null, question + "\n" + labels, this.owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            for (Object row : rowsToDelete) {
                this.owner.controller.getData().remove(this.tableId, (DataboxZeile) row);
            }

            this.owner.resetFilter(null);
        }

    }
}

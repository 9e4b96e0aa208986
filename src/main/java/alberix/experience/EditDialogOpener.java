/*
 * Opens the education dialog for the one selected table row when the edit button fires, passing
 * that row and an EditDialogCallback built around this listener.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditDialogOpener implements ActionListener {
    final JTable table;
    final TrainingPanel panel;
    EditDialogOpener(TrainingPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }
    @Override
    public void actionPerformed (ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();
        // Nothing happens unless exactly one row is selected, so an empty or multiple selection
        // never opens the dialog.
        if (selectedRows.length != 1 ) return;
        DataboxZeile editMeZeile = panel.tableModel.getObjNachIndex(selectedRows[0]);
        new EducationDialog (panel.controller, editMeZeile, new EditDialogCallback(this), panel.tableId, panel.title).setVisible(true);
    } // end actionPerformed
}

/*
 * Opens an EducationDialog to edit the single selected table row, with a callback that refreshes
 * the panel when the dialog reports back.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class FortbildungEditDialogOpener implements ActionListener {
    final JTable table;
    final FortbildungPanel panel;

    FortbildungEditDialogOpener(FortbildungPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        int[] rows = table.getSelectedRows();
        // Acts only when exactly one row is selected; with none or several, the action has no
        // effect.
        if (rows.length != 1) {
            return;
        }
        DataboxZeile selectedObject = panel.tableModel.getObjNachIndex(rows[0]);
        new EducationDialog(panel.controller, selectedObject, new FortbildungEditDialogCallback(this), FortbildungPanel.tableId, FortbildungPanel.title).setVisible(true);
    }
}

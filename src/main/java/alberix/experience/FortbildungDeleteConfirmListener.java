/*
 * Asks the user to confirm deleting the table's selected rows, listing each row's display column
 * value. On yes, it removes them from the data store under the given table id and refilters the
 * panel with no row passed back.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class FortbildungDeleteConfirmListener implements ActionListener {
    final JTable table;
    final int tableId;
    final FortbildungPanel panel;

    FortbildungDeleteConfirmListener(FortbildungPanel panel, JTable table, int tableId) {
        this.panel = panel;
        this.table = table;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        int[] rows = table.getSelectedRows();
        List<DataboxZeile> selectedObjects = new ArrayList<>();
        String objectsToDelete = "";
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            DataboxZeile objectToDelete = panel.tableModel.getObjNachIndex(row);
            // Selected rows with no backing object are skipped, so they are neither listed in the
            // dialog nor removed.
            if (objectToDelete != null) {
                selectedObjects.add(objectToDelete);
                objectsToDelete = objectsToDelete + "\n" + objectToDelete.get(FortbildungPanel.displayColumn);
            }
        }

        String confirmText = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        String confirmTitle = panel.controller.s("bestaetigung");

        int response = JOptionPane.showConfirmDialog(null, confirmText + "\n" + objectsToDelete, confirmTitle, JOptionPane.YES_NO_OPTION);
        // Any answer but yes, including closing the dialog, returns before anything is removed.
        if (response != JOptionPane.YES_OPTION) {
            return;
        }

        for (DataboxZeile dbz : selectedObjects) {
            panel.controller.getData().remove(tableId, dbz);
        }
        // Refilters only after every removal, passing null since no removed row can be reselected.
        panel.resetFilter(null);
    }
}

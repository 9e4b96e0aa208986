/*
 * Deletes the table rows the user has selected, after a yes/no confirmation. Each selected view
 * index is first mapped to a data row through the panel's table model. Indices that give null are
 * skipped, and the rest are gathered along with their display-column values. The dialog lists
 * those values under a translated question. Only a Yes removes the gathered rows from data table
 * tableId through the controller, and then the panel's filters are cleared.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsActionListener implements ActionListener {

    final JTable table;
    final int tableId;
    final WorkExperiencePanel panel;

    DeleteRowsActionListener(
        final WorkExperiencePanel panel_,
        final JTable table_,
        final int tableId_
    ) {
        this.panel = panel_;
        this.table = table_;
        this.tableId = tableId_;
    }

    public void actionPerformed(final ActionEvent e) {
        final int[] selectedRows = table.getSelectedRows();
        final List<DataboxZeile> list = new ArrayList<>();
        // Grows by a newline plus one display value per row. For example, rows showing A and B
        // give "\nA\nB", so each value appears on its own line below the question.
        String message = "";
        for (int i = 0; i < selectedRows.length; ++i) {
            final int selectedRow = selectedRows[i];
            final DataboxZeile zeile = panel.tableModel.getObjNachIndex(
                selectedRow
            );
            if (zeile != null) {
                list.add(zeile);
                message =
                    message +
                    "\n" +
                    zeile.get(WorkExperiencePanel.displayColumn);
            }
        }
        final String question = panel.controller.s(
            "wollen_sie_wirklich_folgende_objekte_loeschen"
        );
        final int result = JOptionPane.showConfirmDialog(
            null,
            question + "\n" + message,
            panel.controller.s("bestaetigung"),
            JOptionPane.YES_NO_OPTION
        );
        // Any other answer, including closing the dialog, returns before anything is removed or
        // refreshed.
        if (result != JOptionPane.YES_OPTION) {
            return;
        }
        for (final DataboxZeile databoxZeile : list) {
            panel.controller.getData().remove(tableId, databoxZeile);
        }
        panel.clearFilters(null);
    }
}

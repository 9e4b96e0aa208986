/*
 * Opens the booking edit dialog for the one selected row, taking its object from the panel's
 * umsatz table model; the callback reloads the umsatz table when invoked.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditRowAltAction implements ActionListener {
    final JTable table;
    final MerkmalePanel panel;

    EditRowAltAction(MerkmalePanel merkmalePanel, JTable editTable) {
        this.panel = merkmalePanel;
        this.table = editTable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int[] selectedRows = table.getSelectedRows();
        // With zero or several rows selected, no dialog opens.
        if (selectedRows.length != 1)
            return;
        DataboxZeile obj = panel.umsatzTableModel.getObjNachIndex(selectedRows[0]);
        // panel.parentId is read at click time, so the dialog gets the panel's current value.
        BookingEditDialog dialog = new BookingEditDialog(panel.controller, obj, new EditRowAltCallback(this), panel.parentId);
        dialog.setVisible(true);
    }
}

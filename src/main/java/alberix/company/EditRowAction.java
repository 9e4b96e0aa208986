/*
 * Opens the entry edit dialog for the one selected table row, taking its object from the panel's
 * mitarbeiter table model; the callback reloads that table when the dialog invokes it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditRowAction implements ActionListener {
    final JTable table;
    final MerkmalePanel panel;

    EditRowAction(MerkmalePanel merkmalePanel, JTable table) {
        this.panel = merkmalePanel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int[] selectedRows = table.getSelectedRows();
        // With zero or several rows selected, nothing happens.
        if (selectedRows.length != 1)
            return;
        DataboxZeile obj = panel.mitarbeiterTableModel.getObjNachIndex(selectedRows[0]);

        // panel.parentId and panel.controller are read at click time, so the dialog sees the
        // panel's current values.
        EintragEditDialog dialog = new EintragEditDialog(panel.controller, obj, new EditRowCallback(this), panel.parentId);
        dialog.setVisible(true);
    }
}

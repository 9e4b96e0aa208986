/*
 * Opens NummerEditDialog for the one row selected in the table, wiring an EditEntryCallback that
 * later refilters the panel and refocuses the table.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditRowListener implements ActionListener {
    final JTable table;
    final EntryListPanel panel;

    EditRowListener(EntryListPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        int[] selectedRows = table.getSelectedRows();
        // Exactly one row must be selected; with zero or several selected the action does nothing.
        if (selectedRows.length != 1) {
            return;
        }
        // The view index is passed unchanged to the model lookup.
        DataboxZeile eintrag = panel.tableModel.getObjNachIndex(selectedRows[0]);
        NummerEditDialog numberEditDialog = new NummerEditDialog(panel.controller, eintrag, new EditEntryCallback(this));
        numberEditDialog.setVisible(true);
    }
}

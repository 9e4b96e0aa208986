/*
 * Opens a PhotoEditDialog for the one row selected in the ContactPanel's table. The dialog gets an
 * EditWindowCallback, which refreshes that table when it is notified.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.photodialog.PhotoEditDialog;
import tmtemplate.databox.DataboxZeile;

class EditWindowAction implements ActionListener {
    final ContactPanel panel;

    EditWindowAction(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int[] selectedRows = panel.table.getSelectedRows();
        // Zero or several selected rows mean nothing happens.
        if (selectedRows.length != 1)
            return;
        DataboxZeile obj = panel.tableModel.getObjNachIndex(selectedRows[0]);
        final int x = -1;
        final int y = -1;
        PhotoEditDialog dialog = new PhotoEditDialog(panel.controller, obj, new EditWindowCallback(this), panel.parentKey, x, y);
        dialog.setVisible(true);
    }
}

package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.photodialog.PhotoEditDialog;
import tmtemplate.databox.DataboxZeile;

class EditWindowAction implements ActionListener {
    final ContactPanel controller;

    EditWindowAction(ContactPanel orderImagePanel) {
        this.controller = orderImagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int[] selectedRows = controller.table.getSelectedRows();
        if (selectedRows.length != 1)
            return;
        DataboxZeile obj = controller.tableModel.getObjNachIndex(selectedRows[0]);
        final int x = -1;
        final int y = -1;
        PhotoEditDialog dialog = new PhotoEditDialog(controller.controller, obj, new EditWindowCallback(this), controller.parentKey, x, y);
        dialog.setVisible(true);
    }
}

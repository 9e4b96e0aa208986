package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.photodialog.PhotoEditDialog;

class NewWindowAction implements ActionListener {
    final ContactPanel controller;

    NewWindowAction(ContactPanel orderImagePanel) {
        this.controller = orderImagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int x = -1;
        final int y = -1;
        PhotoEditDialog dialog = new PhotoEditDialog(controller.controller, null, new NewWindowCallback(this), controller.parentKey, x, y);
        dialog.setVisible(true);
    }
}

/*
 * Opens a PhotoEditDialog with no existing object, using the ContactPanel's controller and
 * parentKey. The dialog gets a NewWindowCallback, which refreshes the panel table when notified.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.photodialog.PhotoEditDialog;

class NewWindowAction implements ActionListener {
    final ContactPanel panel;

    NewWindowAction(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int x = -1;
        final int y = -1;
        // The null object argument is what distinguishes this from EditWindowAction.
        PhotoEditDialog dialog = new PhotoEditDialog(panel.controller, null, new NewWindowCallback(this), panel.parentKey, x, y);
        dialog.setVisible(true);
    }
}

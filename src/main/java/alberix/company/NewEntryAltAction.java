/*
 * Opens the booking edit dialog with a null row object under the panel's parentId, whatever is
 * selected; the callback reloads the umsatz table when invoked.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewEntryAltAction implements ActionListener {
    final MerkmalePanel panel;

    NewEntryAltAction(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BookingEditDialog dialog = new BookingEditDialog(panel.controller, null, new NewEntryAltCallback(this), panel.parentId);
        dialog.setVisible(true);
    }
}

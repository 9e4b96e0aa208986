/*
 * Opens the entry edit dialog with a null row object under the panel's parentId, whatever is
 * selected; the callback reloads the mitarbeiter table when invoked.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewEntryAction implements ActionListener {
    final MerkmalePanel panel;

    NewEntryAction(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        EintragEditDialog dialog = new EintragEditDialog(panel.controller, null, new NewEntryCallback(this), panel.parentId);
        dialog.setVisible(true);
    }
}

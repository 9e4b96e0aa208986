/*
 * Opens an EducationDialog in add mode when its action fires, with a callback that refreshes the
 * panel afterwards.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class FortbildungAddDialogOpener implements ActionListener {
    final JTable table;
    final FortbildungPanel panel;

    FortbildungAddDialogOpener(FortbildungPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // A null row puts the dialog in add mode; the callback reads this opener's table and panel
        // fields.
        new EducationDialog(panel.controller, null, new FortbildungAddDialogCallback(this), FortbildungPanel.tableId, FortbildungPanel.title).setVisible(true);
    }
}

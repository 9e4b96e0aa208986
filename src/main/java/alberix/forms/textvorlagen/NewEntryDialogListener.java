/*
 * Opens NummerEditDialog with no existing row, wiring a NewEntryCallback that reads this
 * listener's panel and table once the dialog reports back.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class NewEntryDialogListener implements ActionListener {
    final JTable table;
    final EntryListPanel panel;

    NewEntryDialogListener(EntryListPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Passing null instead of a row is the difference from EditRowListener, which passes the
        // selected row.
        NummerEditDialog numberEditDialog = new NummerEditDialog(panel.controller, null, new NewEntryCallback(this));
        numberEditDialog.setVisible(true);
    }
}

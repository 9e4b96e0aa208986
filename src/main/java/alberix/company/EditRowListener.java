/*
 * Opens an EditDialog for the single selected row of the panel's table, passing parentId and an
 * EditDoneListener that refreshes the panel.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

class EditRowListener implements ActionListener {

    final AdressenPanel panel;

    EditRowListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] aIndices = panel.table.getSelectedRows();
        // With zero or several rows selected, a click does nothing.
        if (aIndices.length != 1) return;
        int i = aIndices[0];
        DataboxZeile entry = panel.tableModel.getObjNachIndex(i);
        new EditDialog(panel.controller, entry, new EditDoneListener(this), panel.parentId).setVisible(true);
    }
}

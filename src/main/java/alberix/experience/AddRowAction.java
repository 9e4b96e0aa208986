/*
 * Button handler that opens an EducationDialog for a new entry, with a result listener tied back
 * to this action's panel and table.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class AddRowAction implements ActionListener {
    final JTable table;
    final EducationPanel owner;

    AddRowAction(EducationPanel owner, JTable table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        (new EducationDialog(this.owner.controller, null, new AddRowResultListener(this), EducationPanel.tableId, EducationPanel.title)).setVisible(true);
    }
}

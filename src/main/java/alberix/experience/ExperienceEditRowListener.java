/*
 * Opens MerkmalDialog on the one selected row of the profile panel's table. The dialog gets a
 * result listener built around this object.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class ExperienceEditRowListener implements ActionListener {
    final JTable table;
    final PersonProfilePanel panel;

    ExperienceEditRowListener(PersonProfilePanel panel, JTable _pTable)
    {
        this.panel = panel;
        table = _pTable;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        int selectedRows[] = table.getSelectedRows();
        // Zero or several selected rows return without opening anything, so the dialog always
        // receives a row from a single selection.
        if (selectedRows.length != 1)
            return;
        int row = selectedRows[0];
        DataboxZeile databoxRow = panel.tableModel.getObjNachIndex(row);
        MerkmalDialog merkmalDialog = new MerkmalDialog(panel.controller, databoxRow, 
        		new ExperienceEditResultListener(this));
        merkmalDialog.setVisible(true);
    }
}

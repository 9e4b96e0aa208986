/*
 * Opens a StammdatenDialog on the single selected table row, fetched from the panel's table model;
 * an EditResultListener then refreshes the table and gives it focus.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditRowListener implements ActionListener
{
    final JTable table;
    final TabellenPanel panel;

    EditRowListener(TabellenPanel panel, JTable table)
    {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        int[] selectedRows = table.getSelectedRows();
        // Only exactly one selected row is edited; with none or several selected the action does
        // nothing.
        if (selectedRows.length != 1)
        {
            return;
        }
        // The selected row index is passed as it is to the panel's table model.
        DataboxZeile databoxZeile = panel.tableModel.getObjNachIndex(selectedRows[0]);
        StammdatenDialog dialog = new StammdatenDialog(panel.controller, databoxZeile, new EditResultListener(this));
        dialog.setVisible(true);
    }
}

/*
 * Deletes the table rows the user has selected, but only after a yes/no confirmation. For each
 * selected index it fetches the row object from the panel's table model and lists its
 * display-column value in the dialog. On yes, it removes each collected row from the controller's
 * data under the given table id and then refreshes the panel.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteRowListener implements ActionListener
{
    final JTable table;
    final int tableId;
    final TabellenPanel panel;

    DeleteRowListener(TabellenPanel panel, JTable table, int tableId)
    {
        this.panel = panel;
        this.table = table;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        int[] selectedRows = table.getSelectedRows();
        List<DataboxZeile> selectedDataboxZeilen = new ArrayList<>();
        String names = "";

        for (int i = 0; i < selectedRows.length; i++)
        {
            int selectedRow = selectedRows[i];
            // Indices the model maps to null are skipped, so they neither appear in the dialog nor
            // get removed.
            DataboxZeile selectedDataboxZeile = panel.tableModel.getObjNachIndex(selectedRow);
            if (selectedDataboxZeile != null)
            {
                selectedDataboxZeilen.add(selectedDataboxZeile);
                names += "\n" + selectedDataboxZeile.get(TabellenPanel.displayColumn);
            }
        }

        String confirm = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // With nothing selected the dialog still appears, with an empty list, and a yes removes
        // nothing.
        int result = JOptionPane.showConfirmDialog(null, confirm + "\n" + names, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        // Choosing no or closing the dialog leaves the data untouched.
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }

        for (DataboxZeile databoxZeile : selectedDataboxZeilen)
        {
            panel.controller.getData().remove(tableId, databoxZeile);
        }
        // Null means no particular row is reselected after the refresh.
        panel.refreshTable(null);
    }
}

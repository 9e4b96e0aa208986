/*
 * Deletes the competence rows selected in a table, but only after the user confirms. Each selected
 * index is turned into a row through panel.kernkompetenzModel, and that row's display column is
 * added to the message. The user then sees a yes/no dialog listing them. On yes, every collected
 * row is removed from the controller's data under tableId, and the panel's competence table is
 * refreshed.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class CompetenceDeleteRowsListener implements ActionListener {
    final int tableId;
    final JTable table;
    final KompetenzPanel panel;

    CompetenceDeleteRowsListener(KompetenzPanel panel, JTable _pTable, int _pTableId)
    {
        this.panel = panel;
        table = _pTable;
        tableId = _pTableId;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        int selectedRows[] = table.getSelectedRows();
        List<DataboxZeile> list = new ArrayList<>();
        String details = "";
        for (int counter = 0; counter < selectedRows.length; counter++)
        {
            int row = selectedRows[counter];
            DataboxZeile databoxRow = panel.kernkompetenzModel.getObjNachIndex(row);
            // An index for which the model returns null is skipped, so that entry is neither
            // listed nor deleted.
            if (databoxRow != null)
            {
                list.add(databoxRow);
                details += "\n" + databoxRow.get(KompetenzPanel.kernkompetenzDisplayColumn);
            }
        }

        String mld;
        mld = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        mld += "\n" + details;
        // If nothing is selected, the dialog still appears, with an empty list.
        int antwort = JOptionPane.showConfirmDialog(null, mld, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (antwort == JOptionPane.YES_OPTION)
        {
            // Rows are collected before the dialog and removed only after confirmation, so
            // answering no or closing the dialog leaves the data unchanged.
            for (DataboxZeile databoxRow : list){
                panel.controller.getData().remove(tableId, databoxRow);}

            panel.refreshKernkompetenzTable(null);
        }
    }
}

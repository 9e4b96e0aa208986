/*
 * Deletes the rows selected in a table after the user confirms. The row objects are gathered first
 * from the owner's table model and their name column is listed in the prompt. Only on Yes is each
 * one removed from the controller's data under the given table id, followed by a refresh of the
 * owner's table.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class SonstigeErfahrungDeleteRowsAction implements ActionListener
{
    final ExperiencePanel2 owner;
    final JTable table;
    final int tableId;

    SonstigeErfahrungDeleteRowsAction(ExperiencePanel2 owner, JTable table, int tableId)
    {
        this.owner = owner;
        this.table = table;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        int[] selectedRows = table.getSelectedRows();
        List<DataboxZeile> selectedObjs = new ArrayList<>();
        String selectedObjsString = "";

        for (int i = 0; i < selectedRows.length; i++)
        {
            int selectedRow = selectedRows[i];
            // Indexes the model cannot map to an object are skipped, so they are neither shown in
            // the prompt nor deleted.
            DataboxZeile zeile = owner.tableModel.getObjNachIndex(selectedRow);
            if (zeile != null)
            {
                selectedObjs.add(zeile);
                selectedObjsString += "\n" + zeile.get(ExperiencePanel2.nameColumn);
            }
        }

        String frage = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");

        int result = JOptionPane.showConfirmDialog(
                null,
                frage + "\n" + selectedObjsString,
                owner.controller.s("bestaetigung"),
                JOptionPane.YES_NO_OPTION);

        // Choosing No or closing the dialog also lands here, so nothing is removed.
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }

        for (DataboxZeile zeile : selectedObjs)
        {
            owner.controller.getData().remove(tableId, zeile);
        }

        // The table is refreshed once, after all removals, rather than once per row.
        owner.refreshTable(null);
    }
}

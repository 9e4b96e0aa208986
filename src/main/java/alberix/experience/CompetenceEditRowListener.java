/*
 * Opens KompetenzDialog on the single selected competence row so it can be edited. The dialog gets
 * a result listener built around this object and always writes to
 * KompetenzPanel.kernkompetenzTableId.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class CompetenceEditRowListener implements ActionListener {
    final JTable table;
    final KompetenzPanel panel;

    CompetenceEditRowListener(KompetenzPanel panel, JTable _pTable)
    {
        this.panel = panel;
        table = _pTable;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        int selectedRows[] = table.getSelectedRows();
        // Zero or several selected rows make the action return silently, so the dialog only ever
        // opens for exactly one row.
        if (selectedRows.length != 1)
            return;
        int row = selectedRows[0];
        DataboxZeile databoxRow = panel.kernkompetenzModel.getObjNachIndex(row);
        IListener resultListener = new CompetenceEditResultListener(this);
        KompetenzDialog dialog = new KompetenzDialog(panel.controller, databoxRow, 
        		resultListener, KompetenzPanel.kernkompetenzTableId);
        dialog.setVisible(true);
    }
}

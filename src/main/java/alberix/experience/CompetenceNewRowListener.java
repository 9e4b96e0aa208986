/*
 * Opens KompetenzDialog with no row, which puts the dialog into creation mode for
 * KompetenzPanel.kernkompetenzTableId.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.einstellungen.IListener;

class CompetenceNewRowListener implements ActionListener {
    final JTable table;
    final KompetenzPanel panel;

    CompetenceNewRowListener(KompetenzPanel panel, JTable _pTable)
    {
        this.panel = panel;
        table = _pTable;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        IListener resultListener = new CompetenceNewRowResultListener(this);

        // A null row makes the dialog use the "anlegen" title and reserve a fresh id from
        // controller.newDto() before anything is typed.
        KompetenzDialog dialog = new KompetenzDialog(panel.controller, null, 
        		resultListener, KompetenzPanel.kernkompetenzTableId);
        dialog.setVisible(true);
    }
}

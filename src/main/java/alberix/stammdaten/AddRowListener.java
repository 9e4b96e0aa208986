/*
 * Opens a StammdatenDialog without a row when the action fires; the dialog's result goes to an
 * AddResultListener, which reaches the panel and table through this object's fields.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class AddRowListener implements ActionListener
{
    /**
     * Read by AddResultListener to give the table focus once the dialog reports back.
     */
    final JTable table;
    final TabellenPanel panel;

    AddRowListener(TabellenPanel panel, JTable table)
    {
        this.panel = panel;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        DataboxZeile zeile = null;
        StammdatenDialog dialog = new StammdatenDialog(panel.controller, zeile, new AddResultListener(this));
        dialog.setVisible(true);
    }
}

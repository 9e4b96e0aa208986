/*
 * Callback that AddRowListener hands to StammdatenDialog: it casts the reported object to
 * DataboxZeile, has the panel refresh its table with it, then gives the table focus.
 */
package alberix.stammdaten;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class AddResultListener implements IListener
{
    final AddRowListener addAction;

    AddResultListener(AddRowListener addAction)
    {
        this.addAction = addAction;
    }

    @Override
    public void updateListener(Object obj)
    {
        DataboxZeile editedDatabox = (DataboxZeile)obj;
        addAction.panel.refreshTable(editedDatabox);
        addAction.table.requestFocus();
    }
}

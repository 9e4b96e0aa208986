/*
 * Callback that EditRowListener hands to StammdatenDialog: it casts the reported object to
 * DataboxZeile, has the panel refresh its table with it, then gives the table focus.
 */
package alberix.stammdaten;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditResultListener implements IListener
{
    final EditRowListener editAction;

    EditResultListener(EditRowListener editAction)
    {
        this.editAction = editAction;
    }

    @Override
    public void updateListener(Object obj)
    {
        DataboxZeile editedDatabox = (DataboxZeile)obj;
        editAction.panel.refreshTable(editedDatabox);
        editAction.table.requestFocus();
    }
}

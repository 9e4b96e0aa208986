/*
 * Callback for the edit dialog: it casts the result to a DataboxZeile, refreshes the owning panel
 * with that row and returns keyboard focus to the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditTableRowDoneListener implements IListener {
    final EditTableRowActionListener editAction;
    EditTableRowDoneListener(EditTableRowActionListener actionListener) {
       this.editAction = actionListener;
    }
    @Override
    public void updateListener(Object result) {
 
       final DataboxZeile zeile = (DataboxZeile) result;
       editAction.panel.refreshTable(zeile);
       editAction.table.requestFocus();
    }
 }

/*
 * Callback for the new-item dialog, working like EditTableRowDoneListener: the result is cast to
 * DataboxZeile and passed to the panel's refreshTable, and focus returns to the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class NewItemDoneListener implements IListener {
    final NewItemActionListener addAction;
    NewItemDoneListener(NewItemActionListener actionListener) {
       this.addAction = actionListener;
    }
    @Override
    public void updateListener(Object result) {
 
       final DataboxZeile zeile = (DataboxZeile) result;
       addAction.panel.refreshTable(zeile);
       addAction.table.requestFocus();
    }
 }

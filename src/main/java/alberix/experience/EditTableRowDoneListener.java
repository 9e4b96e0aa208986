package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditTableRowDoneListener implements IListener {
    final EditTableRowActionListener editAction;
    EditTableRowDoneListener(EditTableRowActionListener actionListener) {
       this.editAction = actionListener;
    }
    @Override
    public void updateListener(Object event) {
 
       final DataboxZeile datarow2 = (DataboxZeile) event;
       editAction.panel.refreshTable(datarow2);
       editAction.table.requestFocus();
    }
 }

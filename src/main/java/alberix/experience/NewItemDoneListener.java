package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class NewItemDoneListener implements IListener {
    final NewItemActionListener addAction;
    NewItemDoneListener(NewItemActionListener actionListener) {
       this.addAction = actionListener;
    }
    @Override
    public void updateListener(Object event) {
 
       final DataboxZeile datarow2 = (DataboxZeile) event;
       addAction.panel.refreshTable(datarow2);
       addAction.table.requestFocus();
    }
 }

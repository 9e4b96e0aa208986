package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteSelectedRowsAction implements ActionListener {
    final int index;
    final ContactPanel controller;

    DeleteSelectedRowsAction(ContactPanel orderPriceDefinitionPanel, int i) {
        this.controller = orderPriceDefinitionPanel;
        this.index = i;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int[] selectedRows = controller.table.getSelectedRows();
        List<DataboxZeile> items2Delete = new ArrayList();
        String itemListLabel = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int row = selectedRows[i];
            DataboxZeile o = controller.tableModel.getObjNachIndex(row);
            if (o != null) {
                items2Delete.add(o);
                Object displayName = o.get(controller.defaultColumn);
                itemListLabel = itemListLabel + "\n" + displayName;
            }
        }
        String titel = controller.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        final int result = JOptionPane.showConfirmDialog(null, titel + "\n" + itemListLabel, controller.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION)
            return;
        for (DataboxZeile item : items2Delete) {
            controller.controller.getData().remove(index, item);
        }
        controller.refreshTable();
    }
}

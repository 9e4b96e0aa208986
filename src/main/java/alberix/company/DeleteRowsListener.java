/*
 * Deletes the rows selected in the AdressenPanel table after a Yes/No confirmation that lists each
 * row's display column value. The rows are removed from the controller's data under the given
 * table id, and then the panel refreshes.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsListener implements ActionListener {

    final int tableId;
    final AdressenPanel panel;

    DeleteRowsListener(AdressenPanel panel, int tableId) {
        this.panel = panel;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selectedRows = panel.table.getSelectedRows();
        List<DataboxZeile> l = new ArrayList<>();
        String s = "";
        // View indices go straight to getObjNachIndex; rows for which it returns null are skipped
        // and are neither listed nor deleted.
        for (int i=0; i<selectedRows.length; i++) {
            int j = selectedRows[i];
            DataboxZeile entry = panel.tableModel.getObjNachIndex(j);
            if (entry == null) continue;
            l.add(entry);
            s += "\n" + entry.get(AdressenPanel.displayColumn);
        }
        String text = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // OK_OPTION and YES_OPTION share the value 0, so only Yes proceeds; No or closing the
        // dialog returns with nothing removed. With no selection the list is empty, and Yes only
        // refreshes.
        if (JOptionPane.showConfirmDialog(null, text + "\n" + s, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.OK_OPTION)
            return;
        for (DataboxZeile entry : l) {
            panel.controller.getData().remove(tableId, entry);
        }
        panel.refresh();
    }
}

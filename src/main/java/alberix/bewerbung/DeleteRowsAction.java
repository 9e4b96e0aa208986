/*
 * Deletes the selected table rows once the user confirms. It first maps each selected index to a
 * data row through the owning panel's table model. It then lists one display column of each row in
 * a yes/no dialog, removes each confirmed row from the controller's data under tableId, and
 * refreshes the panel's table.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsAction implements ActionListener {

    final JTable table;
    final int tableId;
    final BewerbungPanel2 panel;

    DeleteRowsAction(BewerbungPanel2 father, JTable table, int tableId) {
        panel = father;
        this.table = table;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] zeilen = table.getSelectedRows();
        List<DataboxZeile> daten = new ArrayList<>();
        String datString = "";
        for (int i = 0; i < zeilen.length; i++) {
            int index = zeilen[i];
            // Indices with no row behind them are skipped. With nothing selected, the dialog still
            // appears with an empty list.
            DataboxZeile dat = panel.tabellenModell.getObjNachIndex(index);
            if (dat != null) {
                daten.add(dat);
                datString = datString + "\n" + dat.get(BewerbungPanel2.tabellenSpalte);
            }
        }
        // datString starts with a newline before each entry, so every row value appears on its own
        // line under the question.
        int response = JOptionPane.showConfirmDialog(null, panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + datString,
                panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        // 0 is the yes answer. No (1) and closing the dialog (-1) both return before anything is
        // removed.
        if (response != 0) {
            return;
        }
        // Removal uses the row objects gathered above, not the selected indices.
        for (DataboxZeile row : daten) {
            panel.controller.getData().remove(tableId, row);
        }
        panel.refreshTabelle();
    }
}

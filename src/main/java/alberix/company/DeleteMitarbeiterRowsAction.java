/*
 * Deletes the rows selected in the given JTable after a yes/no confirmation. Selected indices are
 * mapped to objects through the panel's mitarbeiterTableModel and listed by their
 * anzeigeSpalteMitarbeiter value. Each object is then removed from the controller's data under
 * tableId, and the panel's Mitarbeiter table is refreshed.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteMitarbeiterRowsAction implements ActionListener {
    final JTable table;

    final int tableId;
    final MerkmalePanel panel;

    DeleteMitarbeiterRowsAction(MerkmalePanel merkmalePanel, JTable table, int tableId) {
        this.panel = merkmalePanel;
        this.table = table;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final int[] selectedRows = table.getSelectedRows();
        // Objects are gathered before asking, so the dialog can list them and nothing is removed
        // if the user declines.
        List<DataboxZeile> items2Delete = new ArrayList();
        String itemListLabel = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int row = selectedRows[i];
            DataboxZeile o = panel.mitarbeiterTableModel.getObjNachIndex(row);
            // Indices that yield no object are skipped: they are neither listed nor removed.
            if (o != null) {
                items2Delete.add(o);
                Object displayName = o.get(panel.anzeigeSpalteMitarbeiter);
                // Each value goes after a newline, so A and B give "\nA\nB" and the message shows
                // a blank line under the title.
                itemListLabel = itemListLabel + "\n" + displayName;
            }
        }
        String titel = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        final int result = JOptionPane.showConfirmDialog(null, titel + "\n" + itemListLabel, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        // Any answer but Yes, including closing the dialog, leaves the data untouched.
        if (result != JOptionPane.YES_OPTION)
            return;
        for (DataboxZeile item : items2Delete) {
            panel.controller.getData().remove(tableId, item);
        }
        panel.refreshMitarbeiterTable();
    }
}

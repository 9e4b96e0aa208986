/*
 * Deletes the table rows selected when the delete button fires, after a yes/no confirmation that
 * lists each entry's display-column value. The selected entries are captured from the panel's
 * model before the dialog opens. Only on Yes is each one removed from the controller's data under
 * tableId, after which a re-filter refreshes the panel.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsListener implements ActionListener {
    final JTable table;
    final int tableId;
    final EntryListPanel panel;

    DeleteRowsListener(EntryListPanel panel, JTable table, int tableId) {
        this.panel = panel;
        this.table = table;
        this.tableId = tableId;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        int[] selectedRows = table.getSelectedRows();
        List<DataboxZeile> eintraege = new ArrayList<DataboxZeile>();
        String namen = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int row = selectedRows[i];
            DataboxZeile eintrag = panel.tableModel.getObjNachIndex(row);
            if (eintrag != null) {
                eintraege.add(eintrag);
                // Each name gets a leading newline, so the message reads: the question, a blank
                // line, then one name per line. Rows whose index yields no entry are left out of
                // both the list and the deletion.
                namen = namen + (new StringBuilder()).append("\n").append(eintrag.get(EntryListPanel.displayColumn)).toString();
            }
        }
        String frage = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        int antwort = JOptionPane.showConfirmDialog(null, (new StringBuilder()).append(frage).append("\n").append(namen).toString(), panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (antwort != JOptionPane.YES_OPTION) {
            return;
        }
        // With nothing selected the list is empty, so Yes removes nothing, yet the table is still
        // re-filtered and refreshed.
        for (DataboxZeile eintrag : eintraege) {
            panel.controller.getData().remove(tableId, eintrag);
        }
        panel.applyFilter(null);
    }
}

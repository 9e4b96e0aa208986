/*
 * Opens a StatusEditDialog for the one selected table row, seeded with the panel's status combo
 * value, statusKuerzel and id. An EditRowDialogListener then refreshes the table.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;

class EditRowAction implements ActionListener {

    final JTable table;
    final BewerbungPanel2 panel;

    EditRowAction(BewerbungPanel2 father, JTable table) {
        panel = father;
        this.table = table;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] zeilen = table.getSelectedRows();
        // With zero or several rows selected nothing happens, so the dialog always receives
        // exactly one row.
        if (zeilen.length != 1) {
            return;
        }
        // The first selected index is passed to getObjNachIndex; for example, a selection of {3}
        // fetches the row at index 3.
        DataboxZeile row = panel.tabellenModell.getObjNachIndex(zeilen[0]);
        new StatusEditDialog(
            panel.controller,
            row,
            new EditRowDialogListener(this),
            TmUtils.getComboValue(panel.statusCombo),
             panel.statusKuerzel,
             panel.id
        ).setVisible(true);
    }
}

/*
 * Deletes the table rows the user has selected, after a yes/no confirmation. Each selected row
 * index is resolved to a record through the panel's table model, and the record's description
 * column is listed in the dialog. On confirmation, the records are removed from the controller's
 * data under the given table id. The panel's filter is then re-applied so the table and its row
 * count are rebuilt.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

/**
 * Listener for the delete button. It holds the table whose selection is read and the table id that
 * the data store needs for removal.
 */
class DeleteActionListener implements ActionListener {

    final JTable tabelle;
    final int tabelleId;
    final TextvorlagenListePanel panel;

    DeleteActionListener(TextvorlagenListePanel panel, JTable tabelle, int tabelleId) {
        this.panel = panel;
        this.tabelle = tabelle;
        this.tabelleId = tabelleId;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int selected[] = tabelle.getSelectedRows();
        List<DataboxZeile> geloeschte = new ArrayList<>();
        String geloeschteString = "";
        for (int i = 0; i < selected.length; i++) {
            int sel = selected[i];
            // Indices for which the model returns null are skipped, so they are neither listed nor
            // deleted.
            DataboxZeile zeile = panel.tabellenModell.getObjNachIndex(sel);
            if (zeile != null) {
                geloeschte.add(zeile);
                geloeschteString += "\n" + zeile.get(TextvorlagenListePanel.beschreibungSpalte);
            }
        }
        String meldungText = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // With nothing selected the dialog still appears with an empty list, and Yes then removes
        // nothing. Any answer other than Yes, including closing the dialog, returns before
        // anything is removed.
        if (JOptionPane.showConfirmDialog(null, meldungText + "\n" +
                geloeschteString, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        for (DataboxZeile zeile : geloeschte) {
            panel.controller.getData().remove(tabelleId, zeile);
        }
        // Re-runs the filter with the current filter text, which refreshes the table and the count
        // label after the removals.
        panel.applyFilter(null);
    }

}

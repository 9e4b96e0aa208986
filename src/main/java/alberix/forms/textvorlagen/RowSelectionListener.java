/*
 * Keeps the panel's detail text in step with the table selection, reading the selected row from
 * the table model on each change.
 */
package alberix.forms.textvorlagen;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import tmtemplate.databox.DataboxZeile;

class RowSelectionListener implements ListSelectionListener {

    final TextvorlagenListePanel listePanel;

    RowSelectionListener(TextvorlagenListePanel listePanel) {
        this.listePanel = listePanel;
    }

    @Override
    public void valueChanged(ListSelectionEvent evt) {

        updateDetail();
    }

    private void updateDetail() {
        int[] selected = listePanel.tabelle.getSelectedRows();
        // Zero or several selected rows clear the detail text.
        if (selected.length != 1) {
            listePanel.detailText.setText("");
            return;
        }
        DataboxZeile zeile = listePanel.tabellenModell.getObjNachIndex(selected[0]);
        // Shows the value at index 8 of the selected row.
        listePanel.detailText.setText(zeile.get(8));
    }
}

/*
 * Opens a NummerEditDialog for the single selected table row, with an EditDialogCallback that
 * afterwards works on this listener's panel and table.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditActionListener implements ActionListener {

    final JTable tabelle;
    final TextvorlagenListePanel panel;

    EditActionListener(TextvorlagenListePanel panel, JTable tabelle) {
        this.panel = panel;
        this.tabelle = tabelle;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] selected = tabelle.getSelectedRows();
        // With zero or several rows selected, no dialog opens.
        if (selected.length != 1) {
            return;
        }
        // Looks the row up in the panel's table model by its selected index.
        DataboxZeile zeile = panel.tabellenModell.getObjNachIndex(selected[0]);

        new NummerEditDialog(panel.controller, zeile, new EditDialogCallback(this)).setVisible(true);
    }

}

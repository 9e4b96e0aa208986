/*
 * Opens a NummerEditDialog with no row when its action fires, giving the dialog an
 * AddDialogCallback that reaches the panel and table through this listener's fields.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class AddDialogListener implements ActionListener {

    final JTable tabelle;
    final TextvorlagenListePanel panel;

    AddDialogListener(TextvorlagenListePanel panel, JTable tabelle) {
        this.panel = panel;
        this.tabelle = tabelle;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new NummerEditDialog(panel.controller, null, new AddDialogCallback(this)).setVisible(true);
    }

}

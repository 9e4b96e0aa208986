/*
 * Opens the education dialog for a new entry when the add button fires, passing null instead of an
 * existing row, plus an AddDialogCallback built around this listener and the panel's table id and
 * title.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class AddDialogOpener implements ActionListener {
    final TrainingPanel panel;
    final JTable table;
    AddDialogOpener(TrainingPanel panel, JTable table) {
        this.panel = panel;
        this.table = table;
    }
    @Override
    public void actionPerformed (ActionEvent evt) {
        new EducationDialog (panel.controller, null, new AddDialogCallback(this), panel.tableId, panel.title).setVisible(true);
    } // end actionPerformed
}

/*
 * Opens a new ExperienceDialog on each action, and the dialog's callback reaches back through this
 * listener's panel and table.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class OpenDialogActionListener implements ActionListener {

    final JTable table;
    final WorkExperiencePanel panel;

    OpenDialogActionListener(
        final WorkExperiencePanel panel_,
        final JTable table_
    ) {
        this.panel = panel_;
        this.table = table_;
    }

    public void actionPerformed(final ActionEvent e) {
        // Each event builds a fresh dialog from the panel's controller and the shared tableId and
        // title, with null as the second argument.
        new ExperienceDialog(
            panel.controller,
            null,
            new DialogCallbackListener(this),
            WorkExperiencePanel.tableId,
            WorkExperiencePanel.title
        ).setVisible(true);
    }
}

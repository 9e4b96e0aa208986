/*
 * Refreshes the education panel's details each time the table selection changes.
 */
package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {

    final EducationPanel panel;

    TableSelectionListener(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void valueChanged(final ListSelectionEvent e) {
        // Runs for every event, including adjusting ones, because getValueIsAdjusting is never
        // checked.
        panel.updateDetails();
    }
}

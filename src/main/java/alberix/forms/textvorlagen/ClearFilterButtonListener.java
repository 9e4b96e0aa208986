/*
 * Forwards every action event to the clearFilter method of the EntryListPanel given at
 * construction, passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFilterButtonListener implements ActionListener {
    final EntryListPanel panel;

    ClearFilterButtonListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.clearFilter(event);
    }
}

/*
 * Forwards every action event to the onDelete method of the EntryListPanel given at construction,
 * passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {
    final EntryListPanel panel;

    DeleteButtonListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onDelete(event);
    }
}

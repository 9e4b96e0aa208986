/*
 * Forwards every action event it receives to the onEdit method of the EntryListPanel given at
 * construction.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {
    final EntryListPanel panel;

    EditButtonListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onEdit(event);
    }
}

/*
 * Forwards every action event it receives to the onAdd method of the EntryListPanel given at
 * construction.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
    final EntryListPanel panel;

    AddButtonListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onAdd(event);
    }
}

/*
 * Forwards every action event to the onSettings method of the EntryListPanel given at
 * construction, passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {
    final EntryListPanel panel;

    SettingsButtonListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onSettings(event);
    }
}

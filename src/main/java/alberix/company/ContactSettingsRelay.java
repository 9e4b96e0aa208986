/*
 * Forwards each action event unchanged to the held ContactPanel's onSettings method, so a
 * component can trigger it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactSettingsRelay implements ActionListener {
    final ContactPanel panel;

    ContactSettingsRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSettings(e);
    }
}

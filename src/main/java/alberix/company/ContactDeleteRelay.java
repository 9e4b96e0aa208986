/*
 * Forwards each action event unchanged to the held ContactPanel's onDelete method, so a component
 * can trigger it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactDeleteRelay implements ActionListener {
    final ContactPanel panel;

    ContactDeleteRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDelete(e);
    }
}

/*
 * Forwards each action event unchanged to the held ContactPanel's onEdit method, so a component
 * can trigger it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactEditRelay implements ActionListener {
    final ContactPanel panel;

    ContactEditRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEdit(e);
    }
}

/*
 * Forwards each action event unchanged to the held ContactPanel's onClearFilter method, so a
 * component can trigger it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactClearFilterRelay implements ActionListener {
    final ContactPanel panel;

    ContactClearFilterRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onClearFilter(e);
    }
}

/*
 * Forwards each action event unchanged to the held ContactPanel's onSavePdf method, so a component
 * can trigger it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactSavePdfRelay implements ActionListener {
    final ContactPanel panel;

    ContactSavePdfRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSavePdf(e);
    }
}

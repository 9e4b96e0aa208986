/*
 * Forwards each action event unchanged to the held ContactPanel's onPrint method, so a component
 * can trigger it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactPrintRelay implements ActionListener {
    final ContactPanel panel;

    ContactPrintRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPrint(e);
    }
}

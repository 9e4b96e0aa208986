/*
 * Button listener that passes every action event unchanged to the owning ContactPanel's onAdd
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactAddRelay implements ActionListener {
    final ContactPanel panel;

    ContactAddRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAdd(e);
    }
}

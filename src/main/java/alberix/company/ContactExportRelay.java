/*
 * Forwards each action event unchanged to the held ContactPanel's onExport method, so a component
 * can trigger it.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactExportRelay implements ActionListener {
    final ContactPanel panel;

    ContactExportRelay(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onExport(e);
    }
}

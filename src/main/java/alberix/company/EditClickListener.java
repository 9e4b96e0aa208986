/*
 * Forwards each click on the panel's edit button to AdressenPanel.onEdit, so the panel keeps the
 * click handling.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditClickListener implements ActionListener {

    final AdressenPanel panel;

    EditClickListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEdit(e);
    }
}

/*
 * Forwards each click on the panel's delete button to AdressenPanel.onDelete, so the panel keeps
 * the click handling.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteClickListener implements ActionListener {

    final AdressenPanel panel;

    DeleteClickListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDelete(e);
    }
}

/*
 * Forwards each click on the panel's add button to AdressenPanel.onAdd, so the panel keeps the
 * click handling.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddClickListener implements ActionListener {

    final AdressenPanel panel;

    AddClickListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAdd(e);
    }
}

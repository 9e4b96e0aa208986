/*
 * Forwards the add button's action event unchanged to the panel's onAddClicked handler, holding
 * only the panel.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FortbildungAddListener implements ActionListener {
    final FortbildungPanel panel;

    FortbildungAddListener(FortbildungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.onAddClicked(ae);
    }
}

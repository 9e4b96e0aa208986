/*
 * Forwards the edit button's action event unchanged to the panel's onEditClicked handler, holding
 * no state besides the panel reference.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FortbildungEditListener implements ActionListener {
    final FortbildungPanel panel;

    FortbildungEditListener(FortbildungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.onEditClicked(ae);
    }
}

/*
 * Forwards the delete button's action event unchanged to the panel's onDeleteClicked handler,
 * holding no state besides the panel.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FortbildungDeleteListener implements ActionListener {
    final FortbildungPanel panel;

    FortbildungDeleteListener(FortbildungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.onDeleteClicked(ae);
    }
}

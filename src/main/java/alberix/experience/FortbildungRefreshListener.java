/*
 * Forwards the refresh button's action event unchanged to the panel's onRefreshClicked handler,
 * holding no state besides the panel reference.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FortbildungRefreshListener implements ActionListener {
    final FortbildungPanel panel;

    FortbildungRefreshListener(FortbildungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.onRefreshClicked(ae);
    }
}

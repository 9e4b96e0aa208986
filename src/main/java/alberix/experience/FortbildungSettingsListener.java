/*
 * Forwards the settings button's action event unchanged to the panel's onSettingsClicked handler,
 * holding no state besides the panel reference.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FortbildungSettingsListener implements ActionListener {
    final FortbildungPanel panel;

    FortbildungSettingsListener(FortbildungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.onSettingsClicked(ae);
    }
}

/*
 * Forwards each click on the panel's settings button to AdressenPanel.onSettings, so the panel
 * keeps the click handling.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsClickListener implements ActionListener {

    final AdressenPanel panel;

    SettingsClickListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSettings(e);
    }
}

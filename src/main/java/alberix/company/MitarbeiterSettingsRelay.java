/*
 * Forwards every action event it receives, unchanged, to the panel's onSettingsMitarbeiter
 * handler, keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MitarbeiterSettingsRelay implements ActionListener {
    final MerkmalePanel panel;

    MitarbeiterSettingsRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSettingsMitarbeiter(e);
    }
}

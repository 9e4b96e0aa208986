/*
 * Forwards every action event it receives, unchanged, to the panel's onSettingsUmsatz handler,
 * keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UmsatzSettingsRelay implements ActionListener {
    final MerkmalePanel panel;

    UmsatzSettingsRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onSettingsUmsatz(e);
    }
}

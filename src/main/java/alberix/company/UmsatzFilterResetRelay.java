/*
 * Forwards every action event it receives, unchanged, to the panel's onFilterResetUmsatz handler,
 * keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UmsatzFilterResetRelay implements ActionListener {
    final MerkmalePanel panel;

    UmsatzFilterResetRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onFilterResetUmsatz(e);
    }
}

/*
 * Forwards every action event it receives, unchanged, to the panel's onPrintUmsatz handler,
 * keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UmsatzPrintRelay implements ActionListener {
    final MerkmalePanel panel;

    UmsatzPrintRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPrintUmsatz(e);
    }
}

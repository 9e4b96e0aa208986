/*
 * Forwards every action event it receives, unchanged, to the panel's onPdfUmsatz handler, keeping
 * no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UmsatzPdfRelay implements ActionListener {
    final MerkmalePanel panel;

    UmsatzPdfRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPdfUmsatz(e);
    }
}

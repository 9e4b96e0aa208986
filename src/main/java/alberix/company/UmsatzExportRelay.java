/*
 * Forwards every action event it receives, unchanged, to the panel's onExportUmsatz handler,
 * keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UmsatzExportRelay implements ActionListener {
    final MerkmalePanel panel;

    UmsatzExportRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onExportUmsatz(e);
    }
}

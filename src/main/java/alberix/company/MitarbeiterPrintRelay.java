/*
 * Forwards every action event it receives, unchanged, to the panel's onPrintMitarbeiter handler,
 * keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MitarbeiterPrintRelay implements ActionListener {
    final MerkmalePanel panel;

    MitarbeiterPrintRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPrintMitarbeiter(e);
    }
}

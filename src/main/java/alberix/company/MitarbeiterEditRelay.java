/*
 * Forwards every action event it receives, unchanged, to the panel's onEditMitarbeiter handler,
 * keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MitarbeiterEditRelay implements ActionListener {
    final MerkmalePanel panel;

    MitarbeiterEditRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onEditMitarbeiter(e);
    }
}

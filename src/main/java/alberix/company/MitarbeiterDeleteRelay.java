/*
 * Forwards every action event it receives, unchanged, to the panel's onDeleteMitarbeiter handler,
 * keeping no state besides the panel reference.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MitarbeiterDeleteRelay implements ActionListener {
    final MerkmalePanel panel;

    MitarbeiterDeleteRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onDeleteMitarbeiter(e);
    }
}

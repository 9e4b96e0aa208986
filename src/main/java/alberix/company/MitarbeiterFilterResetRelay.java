/*
 * Forwards each action event, unchanged, to onFilterResetMitarbeiter of the MerkmalePanel given at
 * construction; keeps no other state at all.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MitarbeiterFilterResetRelay implements ActionListener {
    final MerkmalePanel panel;

    MitarbeiterFilterResetRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onFilterResetMitarbeiter(e);
    }
}

/*
 * Forwards each action event, unchanged, to onExportMitarbeiter of the MerkmalePanel given at
 * construction; keeps no other state.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MitarbeiterExportRelay implements ActionListener {
    final MerkmalePanel panel;

    MitarbeiterExportRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onExportMitarbeiter(e);
    }
}

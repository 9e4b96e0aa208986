/*
 * Forwards each action event, unchanged, to onPdfMitarbeiter of the MerkmalePanel given at
 * construction; keeps no other state.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MitarbeiterPdfRelay implements ActionListener {
    final MerkmalePanel panel;

    MitarbeiterPdfRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPdfMitarbeiter(e);
    }
}

/*
 * Forwards each action event, unchanged, to onAddUmsatz of the MerkmalePanel given at
 * construction; keeps no other state.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UmsatzAddRelay implements ActionListener {
    final MerkmalePanel panel;

    UmsatzAddRelay(MerkmalePanel merkmalePanel) {
        this.panel = merkmalePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddUmsatz(e);
    }
}

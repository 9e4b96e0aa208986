/*
 * Sends mouse enter and exit events to the owning panel's onStar3MouseEntered and
 * onStar3MouseExited. Every other MouseAdapter event keeps its empty default.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star3MouseListener extends MouseAdapter {

    final BewerbungPanel2 panel;

    Star3MouseListener(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.onStar3MouseEntered(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.onStar3MouseExited(e);
    }
}

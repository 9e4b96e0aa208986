/*
 * Sends mouse enter and exit events to the owning panel's onStar4MouseEntered and
 * onStar4MouseExited. Every other MouseAdapter event keeps its empty default.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star4MouseListener extends MouseAdapter {

    final BewerbungPanel2 panel;

    Star4MouseListener(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.onStar4MouseEntered(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.onStar4MouseExited(e);
    }

}

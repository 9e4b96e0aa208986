/*
 * Sends mouse enter and exit events to the owning panel's onStar5MouseEntered and
 * onStar5MouseExited. Every other MouseAdapter event keeps its empty default, unhandled.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star5MouseListener extends MouseAdapter {

    final BewerbungPanel2 panel;

    Star5MouseListener(BewerbungPanel2 father) {
        super();
        panel = father;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        panel.onStar5MouseEntered(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.onStar5MouseExited(e);

    }

}

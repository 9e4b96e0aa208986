/*
 * Sends mouse entry and exit on the component this is registered with to the owning panel's
 * onStar2MouseEntered and onStar2MouseExited handlers; other mouse events keep MouseAdapter's
 * empty defaults.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star2MouseListener extends MouseAdapter {
    final BewerbungPanel2 panel;

    Star2MouseListener(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        this.panel.onStar2MouseEntered(mouseEvent);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        this.panel.onStar2MouseExited(mouseEvent);
    }
}

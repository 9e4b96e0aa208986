package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WMouseListener400 extends MouseAdapter {
    final BewerbungPanel2 panel;

    WMouseListener400(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent mouseEvent) {
        BewerbungPanel2.access$400(this.panel, mouseEvent);
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent mouseEvent) {
        BewerbungPanel2.access$500(this.panel, mouseEvent);
    }
}

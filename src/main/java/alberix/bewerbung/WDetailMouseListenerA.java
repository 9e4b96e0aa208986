package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WDetailMouseListenerA extends MouseAdapter {
    final StellenangebotDialog dialog;

    WDetailMouseListenerA(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent mouseEvent) {
        StellenangebotDialog.access$300(this.dialog, mouseEvent);
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent mouseEvent) {
        StellenangebotDialog.access$400(this.dialog, mouseEvent);
    }
}

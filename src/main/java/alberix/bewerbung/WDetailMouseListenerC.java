package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WDetailMouseListenerC extends MouseAdapter {
    final StellenangebotDialog dialog;

    WDetailMouseListenerC(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent mouseEvent) {
        StellenangebotDialog.access$700(this.dialog, mouseEvent);
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent mouseEvent) {
        StellenangebotDialog.access$800(this.dialog, mouseEvent);
    }
}

package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WDetailMouseListenerB extends MouseAdapter {
    final StellenangebotDialog dialog;

    WDetailMouseListenerB(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent mouseEvent) {
        StellenangebotDialog.access$500(this.dialog, mouseEvent);
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent mouseEvent) {
        StellenangebotDialog.access$600(this.dialog, mouseEvent);
    }
}

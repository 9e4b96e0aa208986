package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WDetailMouseListenerD extends MouseAdapter {
    final StellenangebotDialog dialog;

    WDetailMouseListenerD(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent mouseEvent) {
        StellenangebotDialog.access$900(this.dialog, mouseEvent);
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseExited(MouseEvent mouseEvent) {
        this.dialog.onStarMouseH(mouseEvent);
    }
}

/*
 * Forwards only mouse enter and exit on the second star to the dialog; clicks and other mouse
 * events fall back to MouseAdapter's empty methods.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StellenangebotStar2Listener extends MouseAdapter {
    final StellenangebotDialog dialog;

    StellenangebotStar2Listener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        this.dialog.onStar2MouseEntered(mouseEvent);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        this.dialog.onStar2MouseExited(mouseEvent);
    }
}

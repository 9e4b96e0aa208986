/*
 * Forwards only mouse enter and exit on the fourth star to the dialog; clicks and other mouse
 * events fall back to MouseAdapter's empty methods.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StellenangebotStar4Listener extends MouseAdapter {
    final StellenangebotDialog dialog;

    StellenangebotStar4Listener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        this.dialog.onStar4MouseEntered(mouseEvent);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        this.dialog.onStar4MouseExited(mouseEvent);
    }
}

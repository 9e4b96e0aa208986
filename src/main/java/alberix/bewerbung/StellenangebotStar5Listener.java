/*
 * Forwards only mouse enter and exit on the fifth star to the dialog; clicks and other mouse
 * events fall back to MouseAdapter's empty methods.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StellenangebotStar5Listener extends MouseAdapter {
    final StellenangebotDialog dialog;

    StellenangebotStar5Listener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        this.dialog.onStar5MouseEntered(mouseEvent);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        this.dialog.onStar5MouseExited(mouseEvent);
    }
}

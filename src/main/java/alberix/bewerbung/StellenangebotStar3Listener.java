/*
 * Forwards only mouse enter and exit on the third star to the dialog; clicks and other mouse
 * events fall back to MouseAdapter's empty methods.
 */
package alberix.bewerbung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StellenangebotStar3Listener extends MouseAdapter {
    final StellenangebotDialog dialog;

    StellenangebotStar3Listener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        this.dialog.onStar3MouseEntered(mouseEvent);
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        this.dialog.onStar3MouseExited(mouseEvent);
    }
}

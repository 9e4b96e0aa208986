/*
 * Relays mouse enter and exit events to onStar1MouseEntered and onStar1MouseExited of its
 * FirmendatenDialog; all other mouse events keep MouseAdapter's empty defaults.
 */
package alberix.dialog.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star1HoverListener extends MouseAdapter
{
    final FirmendatenDialog dialog;

    Star1HoverListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        dialog.onStar1MouseEntered(evt);
    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        dialog.onStar1MouseExited(evt);
    }
}

/*
 * Relays mouse enter and exit events to onStar3MouseEntered and onStar3MouseExited of its
 * FirmendatenDialog; all other mouse events keep MouseAdapter's empty defaults.
 */
package alberix.dialog.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star3HoverListener extends MouseAdapter
{
    final FirmendatenDialog dialog;

    Star3HoverListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        dialog.onStar3MouseEntered(evt);
    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        dialog.onStar3MouseExited(evt);
    }
}

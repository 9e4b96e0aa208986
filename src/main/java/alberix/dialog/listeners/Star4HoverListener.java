/*
 * Relays mouse enter and exit events to onStar4MouseEntered and onStar4MouseExited of its
 * FirmendatenDialog; all other mouse events keep MouseAdapter's empty defaults.
 */
package alberix.dialog.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star4HoverListener extends MouseAdapter
{
    final FirmendatenDialog dialog;

    Star4HoverListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        dialog.onStar4MouseEntered(evt);
    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        dialog.onStar4MouseExited(evt);
    }
}

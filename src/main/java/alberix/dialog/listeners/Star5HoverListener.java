/*
 * Relays mouse enter and exit events to onStar5MouseEntered and onStar5MouseExited of its
 * FirmendatenDialog; all other mouse events keep MouseAdapter's empty defaults.
 */
package alberix.dialog.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star5HoverListener extends MouseAdapter
{
    final FirmendatenDialog dialog;

    Star5HoverListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        dialog.onStar5MouseEntered(evt);
    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        dialog.onStar5MouseExited(evt);
    }
}

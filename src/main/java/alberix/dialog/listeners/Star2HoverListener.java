/*
 * Relays mouse enter and exit events to onStar2MouseEntered and onStar2MouseExited of its
 * FirmendatenDialog; all other mouse events keep MouseAdapter's empty defaults.
 */
package alberix.dialog.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star2HoverListener extends MouseAdapter
{
    final FirmendatenDialog dialog;

    Star2HoverListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        dialog.onStar2MouseEntered(evt);
    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        dialog.onStar2MouseExited(evt);
    }
}

package alberix.dialog.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToolbarHoverListener extends MouseAdapter
{
    final FirmendatenDialog dialog;

    ToolbarHoverListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void mouseEntered(MouseEvent evt)
    {
        dialog.onStar1Mouse(evt);
    }

    @Override
    public void mouseExited(MouseEvent evt)
    {
        dialog.onSpareMouse1(evt);
    }
}

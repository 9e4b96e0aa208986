package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogApplyListener implements ActionListener
{
    final FirmendatenDialog dialog;

    DialogApplyListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onOpenLogin(evt);
    }
}

package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSaveListener implements ActionListener
{
    final FirmendatenDialog dialog;

    DialogSaveListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onCancel(evt);
    }
}

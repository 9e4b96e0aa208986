/*
 * Passes each action event, unchanged, to onOpenLogin of the FirmendatenDialog it was built with.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenLoginListener implements ActionListener
{
    final FirmendatenDialog dialog;

    OpenLoginListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onOpenLogin(evt);
    }
}

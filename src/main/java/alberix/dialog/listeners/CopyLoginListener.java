/*
 * Passes each action event, unchanged, to onCopyLogin of the FirmendatenDialog it was built with.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyLoginListener implements ActionListener
{
    final FirmendatenDialog dialog;

    CopyLoginListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onCopyLogin(evt);
    }
}

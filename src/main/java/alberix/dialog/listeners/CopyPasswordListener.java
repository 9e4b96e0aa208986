/*
 * Passes each action event, unchanged, to onCopyPassword of the FirmendatenDialog it was built
 * with.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyPasswordListener implements ActionListener
{
    final FirmendatenDialog dialog;

    CopyPasswordListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onCopyPassword(evt);
    }
}

/*
 * Passes each action event, unchanged, to onOpenInternet of the FirmendatenDialog it was built
 * with.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenInternetListener implements ActionListener
{
    final FirmendatenDialog dialog;

    OpenInternetListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onOpenInternet(evt);
    }
}

/*
 * Hands every action event, unchanged, to the dialog's onCancel method; it keeps no state beyond
 * the dialog reference.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener
{
    final FirmendatenDialog dialog;

    CancelActionListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onCancel(evt);
    }
}

/*
 * Hands every action event, unchanged, to the dialog's onSave method; it keeps no state beyond the
 * dialog reference.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener
{
    final FirmendatenDialog dialog;

    SaveActionListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onSave(evt);
    }
}

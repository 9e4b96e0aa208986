/*
 * Hands every action event, unchanged, to the dialog's onBrancheFolder method; it keeps no state
 * beyond the dialog reference.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrancheFolderListener implements ActionListener
{
    final FirmendatenDialog dialog;

    BrancheFolderListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onBrancheFolder(evt);
    }
}

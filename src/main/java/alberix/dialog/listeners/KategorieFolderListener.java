/*
 * Hands every action event, unchanged, to the dialog's onKategorieFolder method; it keeps no state
 * beyond the dialog reference.
 */
package alberix.dialog.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KategorieFolderListener implements ActionListener
{
    final FirmendatenDialog dialog;

    KategorieFolderListener(FirmendatenDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onKategorieFolder(evt);
    }
}

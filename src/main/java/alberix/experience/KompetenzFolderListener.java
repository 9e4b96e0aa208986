/*
 * Passes each action event unchanged to the competence dialog's handler for editing the knowledge
 * level.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KompetenzFolderListener implements ActionListener {
    final KompetenzDialog dialog;

    KompetenzFolderListener(KompetenzDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onEditKenntnisstand(evt);
    }
}

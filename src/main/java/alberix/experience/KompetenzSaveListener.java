/*
 * Passes each action event unchanged to the competence dialog's save handler.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KompetenzSaveListener implements ActionListener {
    final KompetenzDialog dialog;

    KompetenzSaveListener(KompetenzDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onSave(evt);
    }
}

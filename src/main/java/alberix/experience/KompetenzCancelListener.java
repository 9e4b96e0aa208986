/*
 * Passes each action event unchanged to the competence dialog's cancel handler.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KompetenzCancelListener implements ActionListener {
    final KompetenzDialog dialog;

    KompetenzCancelListener(KompetenzDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onCancel(evt);
    }
}

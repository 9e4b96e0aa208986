/*
 * Passes every action event it receives, unchanged, to the dialog's onCancel handler, where all
 * the work happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

    final ExperienceDialog dialog;

    CancelListener(ExperienceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onCancel(e);
    }
}

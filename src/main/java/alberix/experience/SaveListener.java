/*
 * Passes every action event it receives, unchanged, to the dialog's onSave handler, where all the
 * work happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {

    final ExperienceDialog dialog;

    SaveListener(ExperienceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onSave(e);
    }
}

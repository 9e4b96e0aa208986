/*
 * Passes every action event it receives, unchanged, to the dialog's onBrowse handler, where all
 * the work happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseListener implements ActionListener {

    final ExperienceDialog dialog;

    BrowseListener(ExperienceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onBrowse(e);
    }
}

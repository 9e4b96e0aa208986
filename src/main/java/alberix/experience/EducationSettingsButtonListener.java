/*
 * Forwards every action event from the education panel's settings button unchanged to
 * EducationPanel.onSettingsClick, with no handling of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EducationSettingsButtonListener implements ActionListener {

    final EducationPanel panel;

    EducationSettingsButtonListener(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onSettingsClick(e);
    }
}

/*
 * Forwards every action event from the education panel's edit button unchanged to
 * EducationPanel.onEditClick, with no handling of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EducationEditButtonListener implements ActionListener {

    final EducationPanel panel;

    EducationEditButtonListener(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onEditClick(e);
    }
}

/*
 * Forwards every action event from the education panel's delete button unchanged to
 * EducationPanel.onDeleteClick, with no handling of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EducationDeleteButtonListener implements ActionListener {

    final EducationPanel panel;

    EducationDeleteButtonListener(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onDeleteClick(e);
    }
}

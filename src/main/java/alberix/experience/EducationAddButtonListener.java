/*
 * Forwards every action event from the education panel's add button unchanged to
 * EducationPanel.onAddClick, with no handling of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EducationAddButtonListener implements ActionListener {

    final EducationPanel panel;

    EducationAddButtonListener(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onAddClick(e);
    }
}

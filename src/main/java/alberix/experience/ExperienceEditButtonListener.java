/*
 * Forwards each click of the panel's edit button, event included, to ExperiencePanel.editAction
 * and keeps no state of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceEditButtonListener implements ActionListener {

    final ExperiencePanel panel;

    ExperienceEditButtonListener(ExperiencePanel panel) {
        this.panel=panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    	panel.editAction(evt);
    }
}

/*
 * Forwards each click of the panel's delete button, event included, to
 * ExperiencePanel.deleteAction and keeps no state of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceDeleteButtonListener implements ActionListener {

	final ExperiencePanel panel;

	ExperienceDeleteButtonListener(ExperiencePanel panel) {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.deleteAction(evt);
    }
}

/*
 * Relays each action event it receives to the panel's onDelete handler; the panel attaches one to
 * its delete button.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WorkExperienceDeleteListener implements ActionListener {
	final WorkExperiencePanel panel;

	WorkExperienceDeleteListener(WorkExperiencePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) { panel.onDelete(e); }
}

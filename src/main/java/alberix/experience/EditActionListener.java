/*
 * Passes every action event it receives straight to the onEdit method of the panel supplied when
 * constructed.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {
	final WorkExperiencePanel panel;

	EditActionListener(WorkExperiencePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) { panel.onEdit(e); }
}

/*
 * Forwards every action event it receives, unchanged, to the onAdd method of the panel given at
 * construction.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener implements ActionListener {
	final WorkExperiencePanel panel;

	AddActionListener(WorkExperiencePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) { panel.onAdd(e); }
}

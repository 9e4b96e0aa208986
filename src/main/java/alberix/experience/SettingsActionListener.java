/*
 * Forwards each action event unchanged to the EducationPanel2's onSettings method.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
	final EducationPanel2 panel;
	SettingsActionListener(EducationPanel2 pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.onSettings(evt);
	}
}

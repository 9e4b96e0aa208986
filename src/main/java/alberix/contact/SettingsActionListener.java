/*
 * Passes each action event straight to the owning ContactDialog's onSettingsClicked method and
 * does no work of its own.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
	final ContactDialog panel;
	SettingsActionListener(ContactDialog pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		panel.onSettingsClicked(event);
	}
}

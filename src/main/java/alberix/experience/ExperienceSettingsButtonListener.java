/*
 * Forwards each click of the settings button to the panel's settingsAction, passing the event
 * through unchanged.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceSettingsButtonListener implements ActionListener {

	final ExperiencePanel panel;

	ExperienceSettingsButtonListener(ExperiencePanel panel) {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.settingsAction(evt);
    }
}

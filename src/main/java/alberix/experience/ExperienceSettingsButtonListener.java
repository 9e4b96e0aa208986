package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener3 implements ActionListener {

	final ExperiencePanel panel;

	SettingsButtonListener3(ExperiencePanel panel) {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.settingsAction(evt);
    }
}

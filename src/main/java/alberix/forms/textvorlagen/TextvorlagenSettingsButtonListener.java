package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener2 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	SettingsButtonListener2(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onSettings(e);
	}
}

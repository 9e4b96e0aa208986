/*
 * Button listener that passes each action event unchanged to the list panel's onSettings method;
 * the panel registers it on its settings button.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextvorlagenSettingsButtonListener 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	TextvorlagenSettingsButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onSettings(e);
	}
}

/*
 * Button listener that passes each action event unchanged to the list panel's onEdit method; the
 * panel registers it on its change button.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextvorlagenEditButtonListener 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	TextvorlagenEditButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onEdit(e);
	}
}

/*
 * Button listener that passes each action event unchanged to the list panel's onDelete method; the
 * panel registers it on its delete button.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextvorlagenDeleteButtonListener 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	TextvorlagenDeleteButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onDelete(e);
	}
}

/*
 * Button listener that passes each action event unchanged to the list panel's onAdd method; the
 * panel registers it on its add button.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextvorlagenAddButtonListener
implements ActionListener {
	final TextvorlagenListePanel panel;

	TextvorlagenAddButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onAdd(e);
	}
}

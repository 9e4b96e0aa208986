/*
 * Forwards each button click, with its event, to the panel's onPrint method.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	PrintButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onPrint(e);
	}
}

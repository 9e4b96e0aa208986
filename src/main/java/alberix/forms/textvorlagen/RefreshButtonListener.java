/*
 * Forwards each button click, with its event, to the panel's onFilterReset, so this button resets
 * the filter.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	RefreshButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onFilterReset(e);
	}
}

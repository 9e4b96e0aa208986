/*
 * Forwards each button click, with its event, to the panel's onExport, so the export logic stays
 * in the panel.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportButtonListener 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	ExportButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onExport(e);
	}
}

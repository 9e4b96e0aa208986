/*
 * Forwards each button click, with its event, to the panel's onPdf method.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfButtonListener 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	PdfButtonListener(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onPdf(e);
	}
}

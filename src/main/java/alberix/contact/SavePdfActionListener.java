/*
 * Hands every action event directly to the owning ContactDialog's savePdf method, keeping no other
 * state.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfActionListener implements ActionListener {
	final ContactDialog panel;
	SavePdfActionListener(ContactDialog pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		panel.savePdf(event);
	}
}

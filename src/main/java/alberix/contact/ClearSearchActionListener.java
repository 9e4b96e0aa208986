/*
 * Forwards each button action event unchanged to the owning ContactDialog's clearSearch method; it
 * keeps only that dialog reference.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearSearchActionListener implements ActionListener {
	final ContactDialog panel;
	ClearSearchActionListener(ContactDialog pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		panel.clearSearch(event);
	}
}

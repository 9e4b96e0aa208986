/*
 * Adapter that turns any action event into a showArbeitgeber call on the frame it holds.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowArbeitgeberListener implements ActionListener {
	final BewerbungFrame panel;

	ShowArbeitgeberListener(BewerbungFrame adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The event's source and command are ignored, so every action triggers the same call.
		panel.showArbeitgeber();
	}

}

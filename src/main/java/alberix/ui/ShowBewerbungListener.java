/*
 * Adapter that turns any action event into a showBewerbung call on the frame it holds.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowBewerbungListener implements ActionListener {
	final BewerbungFrame panel;

	ShowBewerbungListener(BewerbungFrame adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The event's contents go unread, so whichever component fires it gets the same result.
		panel.showBewerbung();
	}
}

/*
 * Adapter that turns any action event into a showVermittler call on the frame it holds.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowVermittlerListener implements ActionListener {
	final BewerbungFrame panel;

	ShowVermittlerListener(BewerbungFrame adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Nothing from the event is passed on, so each action triggers an identical call.
		panel.showVermittler();
	}

}

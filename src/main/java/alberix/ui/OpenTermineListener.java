/*
 * Action listener that ignores the event itself and calls showTermine on the frame it was given.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTermineListener implements ActionListener {
	final BewerbungFrame outer;

	OpenTermineListener(BewerbungFrame bewerbungFrame) {
		outer = bewerbungFrame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		outer.showTermine();
	}
}

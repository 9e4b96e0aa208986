/*
 * Forwards every action event it receives to the owning TablePanel's onEdit method, which does all
 * the handling.
 */
package alberix.tablepanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {

	final TablePanel parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	EditButtonListener(TablePanel par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.onEdit(e);
	}
}

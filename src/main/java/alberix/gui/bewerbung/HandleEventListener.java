package alberix.gui.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Klasse HandleEventListener. */
class HandleEventListener implements ActionListener {

	final BewerbungPanel2 parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	HandleEventListener(BewerbungPanel2 par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.handleEvent(e);
	}
}

package alberix.gui.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Klasse ProcessActionListener. */
class ProcessActionListener implements ActionListener {

	final BewerbungPanel2 parent;

	/** Methode zum Erzeugen des ActionListeners, ohne Initialisierung. */
	ProcessActionListener(BewerbungPanel2 par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.processAction(e);
	}

}

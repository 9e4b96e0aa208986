package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Klasse TypFolderAction. */
class TypFolderAction implements ActionListener {

	final BewerbungPanel2 parent;

	/** Methode zum Erzeugen des ActionListeners, ohne Initialisierung. */
	TypFolderAction(BewerbungPanel2 par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.openTypDialog(e);
	}

}

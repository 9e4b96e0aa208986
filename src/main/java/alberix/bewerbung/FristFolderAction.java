package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Klasse FristFolderAction. */
class FristFolderAction implements ActionListener {

	final BewerbungPanel2 parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	FristFolderAction(BewerbungPanel2 par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.openFristDialog(e);
	}
}

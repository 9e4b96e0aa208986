package alberix.bewerbung;

import tmtemplate.einstellungen.IListener;

/** Klasse StarRatingListener. */
class StarRatingListener implements IListener {

	final BewerbungPanel2 parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	StarRatingListener(BewerbungPanel2 par) {
		parent = par;
	}

	@Override
	public void updateListener(Object e) {
		if (parent.formInitialisiert) {
			parent.editPanel.feldeGeaendert(0);
		}
	}
}

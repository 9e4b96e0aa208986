package alberix.gui.bewerbung;

import tmtemplate.einstellungen.IListener;

/** Klasse FieldsChangedListener. */
class FieldsChangedListener implements IListener {

	final BewerbungPanel2 parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	FieldsChangedListener(BewerbungPanel2 par) {
		parent = par;
	}

	@Override
	public void updateListener(Object e) {
		if (parent.formInitialisiert) {
			parent.editPanel.feldeGeaendert(0);
		}
	}
}

package alberix.tablepanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/** Klasse NewEntryCallback. */
class NewEntryCallback implements IListener {

	final NewEntryAction parent;

	/** Methode zum Erzeugen des Callbacks, ohne Initialisierung. */
	NewEntryCallback(NewEntryAction par) {
		parent = par;
	}

	@Override
	public void updateListener(Object o) {
		parent.parent.applyFilter((DataboxZeile) o);
		parent.table.requestFocus();
	}
}

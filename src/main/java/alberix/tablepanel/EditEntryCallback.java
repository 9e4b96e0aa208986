package alberix.tablepanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/** Klasse EditEntryCallback. */
class EditEntryCallback implements IListener {

	final EditEntryAction parent;

	/** Methode zum Erzeugen des Callbacks, ohne Initialisierung. */
	EditEntryCallback(EditEntryAction par) {
		parent = par;
	}

	@Override
	public void updateListener(Object o) {
		parent.parent.applyFilter((DataboxZeile) o);
		parent.table.requestFocus();
	}
}

package alberix.tablepanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Auswahl-Listener der Tabelle; reagiert derzeit nicht auf Änderungen. */
class TableSelectionListener implements ListSelectionListener {

	final TablePanel parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	TableSelectionListener(TablePanel par) {
		parent = par;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
	}
}

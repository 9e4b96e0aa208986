package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Klasse RefreshClickListener. */
class RefreshClickListener implements ActionListener {

	final PrintPreviewPanel parent;

	/** Methode zum Erzeugen des ActionListeners, ohne Initialisierung. */
	RefreshClickListener(PrintPreviewPanel par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.onRefreshClicked(e);
	}
}

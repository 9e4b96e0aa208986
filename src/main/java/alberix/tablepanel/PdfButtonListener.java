package alberix.tablepanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfButtonListener implements ActionListener {

	final TablePanel parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	PdfButtonListener(TablePanel par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.onPdf(e);
	}
}

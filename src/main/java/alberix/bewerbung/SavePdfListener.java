package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Klasse SavePdfListener. */
class SavePdfListener implements ActionListener {

	final PrintPreviewPanel parent;

	/** Methode zum Erzeugen des ActionListeners, ohne Initialisierung. */
	SavePdfListener(PrintPreviewPanel par) {
		parent = par;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		parent.onSavePdf(e);
	}
}

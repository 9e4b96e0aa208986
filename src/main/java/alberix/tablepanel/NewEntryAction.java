package alberix.tablepanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import alberix.photodialog.PhotoEditDialog;

/** Öffnet den Dialog zum Anlegen eines neuen Eintrags. */
class NewEntryAction implements ActionListener {
	final JTable table;
	final TablePanel parent;

	/** Methode zum Erzeugen des Listeners, ohne Initialisierung. */
	NewEntryAction(TablePanel par, JTable table) {
		parent = par;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		new PhotoEditDialog(parent.c, null, new NewEntryCallback(this), parent.id, parent.idModus, parent.kategorie)
				.setVisible(true);
	}
}

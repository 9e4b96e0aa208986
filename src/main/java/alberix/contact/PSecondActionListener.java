/*
 * Routes an action event to the contact dialog's openUrl with the event unchanged; the dialog is
 * bound once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class PSecondActionListener implements ActionListener {

	final ContactDialog dialog;

	PSecondActionListener( final ContactDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.dialog.openUrl( evt );
	}
} // ## class PSecondActionListener

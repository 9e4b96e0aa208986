/*
 * Routes an action event to the contact dialog's onSave with the event unchanged; the dialog is
 * bound once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class PFirstActionListener implements ActionListener {

	final ContactDialog dialog;

	PFirstActionListener( final ContactDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.dialog.onSave( evt );
	}
} // ## class PFirstActionListener

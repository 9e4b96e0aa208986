/*
 * Routes an action event to the contact dialog's hideDialog with the event unchanged; the dialog
 * is bound once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class PPrimaryActionListener implements ActionListener {

	final ContactDialog dialog;

	PPrimaryActionListener( final ContactDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		dialog.hideDialog( evt );
	}
} // ## class PPrimaryActionListener

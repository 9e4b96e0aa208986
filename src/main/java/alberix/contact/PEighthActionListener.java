/*
 * Routes an action event to the contact dialog's onEditClicked with the event unchanged; the
 * dialog is bound once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class PEighthActionListener implements ActionListener {

	final ContactDialog dialog;

	PEighthActionListener( final ContactDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.dialog.onEditClicked( evt );
	}
} // ## class PEighthActionListener

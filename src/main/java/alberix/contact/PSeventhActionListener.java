/*
 * Routes an action event to the contact dialog's onDeleteClicked with the event unchanged; the
 * dialog is bound once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class PSeventhActionListener implements ActionListener {

	final ContactDialog dialog;

	PSeventhActionListener( final ContactDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.dialog.onDeleteClicked( evt );
	}
} // ## class PSeventhActionListener

/*
 * Routes an action event to the contact dialog's openLoginLinkInBrowser with the event unchanged;
 * the dialog is bound once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class PThirdActionListener implements ActionListener {

	final ContactDialog dialog;

	PThirdActionListener( final ContactDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.dialog.openLoginLinkInBrowser( evt );
	}
} // ## class PThirdActionListener

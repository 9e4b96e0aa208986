/*
 * Button listener that passes every action event unchanged to the owning panel's openLoginLink
 * method and keeps no other state.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OpenLoginLinkListener implements ActionListener {

	final CompanyEditPanel2 owner;

	OpenLoginLinkListener( final CompanyEditPanel2 owner ) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.owner.openLoginLink( evt );
	}
} // ## class OpenLoginLinkListener

/*
 * Delegates a refresh action to the panel's onRefreshClicked, passing the event through unchanged;
 * the panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnRefreshActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnRefreshActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onRefreshClicked( evt );
	}
} // ## class OnRefreshActionListener

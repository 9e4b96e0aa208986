/*
 * Delegates a delete action to the panel's onDeleteClicked, passing the event through unchanged;
 * the panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnDeleteActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnDeleteActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onDeleteClicked( evt );
	}
} // ## class OnDeleteActionListener

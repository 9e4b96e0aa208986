/*
 * Delegates an edit action to the panel's onEditClicked, passing the event through unchanged; the
 * panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnEditActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnEditActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onEditClicked( evt );
	}
} // ## class OnEditActionListener

/*
 * Delegates an add action to the panel's onAddClicked, passing the event through unchanged; the
 * panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnAddActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnAddActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onAddClicked( evt );
	}
} // ## class OnAddActionListener

/*
 * Delegates a print action to the panel's onPrintClicked, passing the event through unchanged; the
 * panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnPrintActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnPrintActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onPrintClicked( evt );
	}
} // ## class OnPrintActionListener

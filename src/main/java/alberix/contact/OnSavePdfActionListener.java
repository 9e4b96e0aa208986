/*
 * Delegates a PDF-save action to the panel's onSavePdfClicked, passing the event through
 * unchanged; the panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnSavePdfActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnSavePdfActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onSavePdfClicked( evt );
	}
} // ## class OnSavePdfActionListener

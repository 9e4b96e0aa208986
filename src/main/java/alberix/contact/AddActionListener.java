/*
 * Forwards a button or menu action to the panel's addEntry method without looking at the event;
 * the panel is fixed at construction.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class AddActionListener implements ActionListener {

	final VermittlungPanel panel;

	AddActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.addEntry();
	}
} // ## class AddActionListener

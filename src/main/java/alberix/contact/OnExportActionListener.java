/*
 * Delegates an export action to the panel's onExportClicked, passing the event through unchanged;
 * the panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnExportActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnExportActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onExportClicked( evt );
	}
} // ## class OnExportActionListener

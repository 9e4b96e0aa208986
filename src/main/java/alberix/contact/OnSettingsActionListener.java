/*
 * Delegates a settings action to the panel's onSettingsClicked, passing the event through
 * unchanged; the panel reference is set once in the constructor.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener class
 */
class OnSettingsActionListener implements ActionListener {

	final VermittlungPanel panel;

	OnSettingsActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		this.panel.onSettingsClicked( evt );
	}
} // ## class OnSettingsActionListener

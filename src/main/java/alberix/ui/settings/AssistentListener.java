/*
 * Calls onAssistent on the EinstellungenPanel for each action event; the event itself is not
 * passed on.
 */
package alberix.ui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AssistentListener implements ActionListener {
	final EinstellungenPanel panel;

	AssistentListener(EinstellungenPanel adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		panel.onAssistent();
	}
}

/*
 * Keeps a language code fixed at construction and passes it to onSprache of the EinstellungenPanel
 * on each action event.
 */
package alberix.ui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpracheListener implements ActionListener {
	final EinstellungenPanel panel;
	final String sprache;

	SpracheListener(EinstellungenPanel adaptee, String sprache) {
		this.panel = adaptee;
		this.sprache = sprache;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		panel.onSprache(sprache);
	}
}

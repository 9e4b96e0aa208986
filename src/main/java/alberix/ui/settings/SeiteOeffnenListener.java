/*
 * Keeps a tab number fixed at construction and, on each action, asks the
 * InterfaceOpenEinstellungenTab to show that tab; the event itself is ignored.
 */
package alberix.ui.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

class SeiteOeffnenListener implements ActionListener {
	final InterfaceOpenEinstellungenTab opener;
	final int tab;

	SeiteOeffnenListener(InterfaceOpenEinstellungenTab opener, int tab) {
		this.opener = opener;
		this.tab = tab;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		opener.showEinstellungenTab(tab);
	}
}

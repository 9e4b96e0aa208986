/*
 * Implements the settings-tab callback: it selects the frame's einstellungenPanel in its tabs,
 * then calls showEinstellungen with the requested tab index.
 */
package alberix.ui;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

class SettingsTabOpener implements  InterfaceOpenEinstellungenTab {
	final BewerbungFrame outer;

	SettingsTabOpener(BewerbungFrame bewerbungFrame) {
		outer = bewerbungFrame;
	}

	public void showEinstellungenTab(int tab) {
		outer.tabs.setSelectedComponent(outer.einstellungenPanel);
		outer.showEinstellungen(tab);
	}
}

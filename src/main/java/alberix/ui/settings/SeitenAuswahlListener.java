/*
 * Calls onSeiteGewaehlt on the EinstellungenPanel for each tree selection change; the event itself
 * is not passed on.
 */
package alberix.ui.settings;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class SeitenAuswahlListener implements TreeSelectionListener {
	final EinstellungenPanel panel;

	SeitenAuswahlListener(EinstellungenPanel adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void valueChanged(TreeSelectionEvent e) {
		panel.onSeiteGewaehlt();
	}
}

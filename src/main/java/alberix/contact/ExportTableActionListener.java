/*
 * Passes each action event straight to the owning ContactDialog's exportTable method and does no
 * work of its own.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportTableActionListener implements ActionListener {
	final ContactDialog panel;
	ExportTableActionListener(ContactDialog pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		panel.exportTable(event);
	}
}

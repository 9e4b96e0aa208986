/*
 * Passes each action event straight to the owning ContactDialog's printTable method and does no
 * work of its own.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintTableActionListener implements ActionListener {
	final ContactDialog panel;
	PrintTableActionListener(ContactDialog pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		panel.printTable(event);
	}
}

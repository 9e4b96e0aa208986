/*
 * Opens a new PhotoEditDialog on each action, wired with a callback that refreshes this contact
 * dialog's table.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.photodialog.PhotoEditDialog;

class NewEntryActionListener implements ActionListener {
	final ContactDialog panel;
	NewEntryActionListener(ContactDialog pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		// Opens the editor for the panel's id and attaches a refresh callback that reloads the
		// table.
		PhotoEditDialog dialog = new PhotoEditDialog(panel.controller,null,
				new EntryDialogRefreshListener(this),-1,panel.id,-1);
		dialog.setVisible(true);
	}
}

/*
 * Opens a ContactDialog for the selected table row and, through an EditDialogCloseListener, has
 * the panel refresh its table when the dialog calls back.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.databox.DataboxZeile;

/**
 * ActionListener class
 */
class EditActionListener implements ActionListener {

	final VermittlungPanel panel;

	EditActionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed( final ActionEvent evt ) {
		final int[] selectedRows = this.panel.table.getSelectedRows();
		// With zero or several rows selected the action returns early, so the dialog only ever
		// edits exactly one contact.
		if ( selectedRows.length != 1 ) {
			return;
		}
		final DataboxZeile kontakt = this.panel.tableModel.getObjNachIndex( selectedRows[ 0 ] );
		final ContactDialog dialog = new ContactDialog( this.panel.controller, kontakt, new EditDialogCloseListener( this ) );
		dialog.setVisible( true );
	}
} // ## class EditActionListener

/*
 * Opens a PhotoEditDialog for the one selected contact row. It passes the dialog a
 * VermittlungUpdateListener built around this listener so the dialog can call back.
 */
package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.photodialog.PhotoEditDialog;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditRowActionListener implements ActionListener {
	final ContactDialog panel;
	EditRowActionListener(ContactDialog pPanel) {
		panel = pPanel;
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		final int[] selectedRows = panel.contactTable.getSelectedRows();
      // Editing needs exactly one selected row. With no selection or several selected rows, the
      // click does nothing.
      if (selectedRows.length != 1) {
         return;
      }
      final DataboxZeile obj = panel.tableModel.getObjNachIndex(selectedRows[0]);
      final IListener lst = new VermittlungUpdateListener(this);
      final PhotoEditDialog photoDialog = new PhotoEditDialog(panel.controller, obj, lst,-1,panel.id,-1);
      photoDialog.setVisible(true);
      
	}
}

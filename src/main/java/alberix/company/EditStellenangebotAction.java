/*
 * Opens a StellenangebotDialog for the selected table row, fetched from the owner's table model by
 * its index, with a callback that reloads the table afterwards.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.bewerbung.StellenangebotDialog;
import tmtemplate.databox.DataboxZeile;

class EditStellenangebotAction implements ActionListener {
  final CompanyEditPanel2 owner;

  EditStellenangebotAction(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    int[] selectedRows = this.owner.table.getSelectedRows();
    // With no row or several rows selected, the click does nothing.
    if (selectedRows.length == 1) {
      DataboxZeile row = this.owner.tableModel.getObjNachIndex(selectedRows[0]);
      StellenangebotDialog dialog = new StellenangebotDialog(
           this.owner.controller, row, new EditStellenangebotCallback(this), this.owner.rowId);
      dialog.setVisible(true);
    }
  }
}

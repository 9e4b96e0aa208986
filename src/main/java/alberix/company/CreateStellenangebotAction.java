/*
 * Opens a StellenangebotDialog with no row, tied to the owner's rowId, and a callback that reloads
 * the owner's table when the dialog reports back; the dialog is shown at once.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.bewerbung.StellenangebotDialog;

class CreateStellenangebotAction implements ActionListener {
  final CompanyEditPanel2 owner;

  CreateStellenangebotAction(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    StellenangebotDialog dialog = new StellenangebotDialog(
         this.owner.controller,
         null, new CreateStellenangebotCallback(this), this.owner.rowId);
    dialog.setVisible(true);
  }
}

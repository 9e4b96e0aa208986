package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alberix.bewerbung.StellenangebotDialog;

class CreateEmployerAction implements ActionListener {
  final CompanyEditPanel2 owner;

  CreateEmployerAction(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    StellenangebotDialog dialog = new StellenangebotDialog(
         this.owner.controller,
         null, new CreateEmployerCallback(this), this.owner.rowId);
    dialog.setVisible(true);
  }
}

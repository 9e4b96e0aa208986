/*
 * Button listener that passes every action event unchanged to the owning panel's openBranchDialog
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BranchDialogForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  BranchDialogForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openBranchDialog(evt);
  }
}

/*
 * Button listener that passes every action event unchanged to the owning panel's
 * openLegalFormDialog method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegalFormDialogForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  LegalFormDialogForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openLegalFormDialog(evt);
  }
}

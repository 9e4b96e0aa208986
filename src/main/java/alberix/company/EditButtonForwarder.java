/*
 * Button listener that passes every action event unchanged to the owning panel's onEditButton
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  EditButtonForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.onEditButton(evt);
  }
}

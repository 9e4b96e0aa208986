/*
 * Button listener that passes every action event unchanged to the owning panel's onDeleteButton
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  DeleteButtonForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.onDeleteButton(evt);
  }
}

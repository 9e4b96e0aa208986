/*
 * Button listener that passes every action event unchanged to the owning panel's onAddButton
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  AddButtonForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.onAddButton(evt);
  }
}

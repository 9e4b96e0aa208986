/*
 * Button listener that passes every action event unchanged to the owning panel's copyPassword
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyPasswordForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  CopyPasswordForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.copyPassword(evt);
  }
}

/*
 * Button listener that passes every action event unchanged to the owning panel's onSettingsButton
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  SettingsButtonForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.onSettingsButton(evt);
  }
}

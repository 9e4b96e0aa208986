package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuaternaryActionForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  QuaternaryActionForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.handleNoopAction3(evt);
  }
}

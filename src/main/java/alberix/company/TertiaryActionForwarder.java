package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TertiaryActionForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  TertiaryActionForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.handleNoopAction2(evt);
  }
}

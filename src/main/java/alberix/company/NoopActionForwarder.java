package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoopActionForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  NoopActionForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.handleNoopAction4(evt);
  }
}

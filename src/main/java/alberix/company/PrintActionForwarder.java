package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  PrintActionForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openLegalFormDialog(evt);
  }
}

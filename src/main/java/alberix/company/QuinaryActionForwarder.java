package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuinaryActionForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  QuinaryActionForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openCategoryDialog(evt);
  }
}

package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  SearchActionForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openWebsite(evt);
  }
}

package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  ExportActionForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openBranchDialog(evt);
  }
}

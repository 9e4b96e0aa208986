package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class AddEmployerAction implements ActionListener {
  final AdressenPanel owner;

  AddEmployerAction(AdressenPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    EditDialog dialog = new EditDialog(
         this.owner.controller,
         null,
         new AddEmployerCallback(this),
         this.owner.parentId);

    dialog.setVisible(true);
  }
}

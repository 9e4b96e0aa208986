/*
 * Opens an EditDialog with no row, the owner's controller and parentId, and a callback that
 * refreshes the owning AdressenPanel when the dialog reports back.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class AddAdresseAction implements ActionListener {
  final AdressenPanel owner;

  AddAdresseAction(AdressenPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    EditDialog dialog = new EditDialog(
         this.owner.controller,
         null,
         new AddAdresseCallback(this),
         this.owner.parentId);

    dialog.setVisible(true);
  }
}

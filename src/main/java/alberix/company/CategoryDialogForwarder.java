/*
 * Button listener that passes every action event unchanged to the owning panel's
 * openCategoryDialog method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryDialogForwarder implements ActionListener {
  final CompanyEditPanel2 owner;

  CategoryDialogForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.openCategoryDialog(evt);
  }
}

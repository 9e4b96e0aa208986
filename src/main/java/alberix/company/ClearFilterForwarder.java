/*
 * Passes each action event, unchanged, to the owning CompanyEditPanel2's clearFilter method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFilterForwarder implements ActionListener {
  /**
   * Fixed at construction; every event goes to this panel.
   */
  final CompanyEditPanel2 owner;

  ClearFilterForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.clearFilter(evt);
  }
}

/*
 * Passes each action event, unchanged, to the owning CompanyEditPanel2's printTable method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintTableForwarder implements ActionListener {
  /**
   * Fixed at construction; every event goes to this panel.
   */
  final CompanyEditPanel2 owner;

  PrintTableForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.printTable(evt);
  }
}

/*
 * Passes each action event, unchanged, to the owning AdressenPanel's onFilterClear handler.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionForwarder implements ActionListener {
  /**
   * Fixed at construction; every event goes to this panel.
   */
  final AdressenPanel owner;

  ApplyActionForwarder(AdressenPanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    this.owner.onFilterClear(evt);
  }
}

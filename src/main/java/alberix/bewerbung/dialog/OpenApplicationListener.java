/*
 * Passes each action event, unchanged, to openApplication of the BewerbungDialog it was built
 * with; no other state.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenApplicationListener implements ActionListener {

  final BewerbungDialog owner;

  OpenApplicationListener(BewerbungDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.openApplication(e);
  }
}

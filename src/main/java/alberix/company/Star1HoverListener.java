/*
 * Sends mouse entry and exit to the owner's onStar1MouseEntered and onStar1MouseExited handlers;
 * other mouse events do nothing.
 */
package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star1HoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  Star1HoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.onStar1MouseEntered(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.onStar1MouseExited(evt);
  }
}

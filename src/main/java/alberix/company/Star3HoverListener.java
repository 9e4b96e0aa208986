/*
 * Sends mouse entry and exit to the owner's onStar3MouseEntered and onStar3MouseExited handlers;
 * other mouse events do nothing.
 */
package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star3HoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  Star3HoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.onStar3MouseEntered(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.onStar3MouseExited(evt);
  }
}

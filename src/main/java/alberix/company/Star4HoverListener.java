/*
 * Sends mouse entry and exit to the owner's onStar4MouseEntered and onStar4MouseExited handlers;
 * other mouse events do nothing.
 */
package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star4HoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  Star4HoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.onStar4MouseEntered(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.onStar4MouseExited(evt);
  }
}

/*
 * Sends mouse entry and exit to the owner's onStar2MouseEntered and onStar2MouseExited handlers;
 * other mouse events do nothing.
 */
package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Star2HoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  Star2HoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.onStar2MouseEntered(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.onStar2MouseExited(evt);
  }
}

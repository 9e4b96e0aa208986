package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ListHoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  ListHoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.handleNoopMouse5(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.handleNoopMouse6(evt);
  }
}

package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FooterHoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  FooterHoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.handleNoopMouse7(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.handleNoopMouse8(evt);
  }
}

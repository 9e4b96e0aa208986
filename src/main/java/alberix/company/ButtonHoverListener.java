package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonHoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  ButtonHoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.handleNoopMouse3(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.handleNoopMouse4(evt);
  }
}

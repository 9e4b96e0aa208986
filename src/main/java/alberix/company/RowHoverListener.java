package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowHoverListener extends MouseAdapter {
  final CompanyEditPanel2 owner;

  RowHoverListener(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    owner.handleNoopMouse1(evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    owner.handleNoopMouse2(evt);
  }
}

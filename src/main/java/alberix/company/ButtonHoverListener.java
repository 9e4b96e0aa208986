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
    CompanyEditPanel2.access$800(owner, evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    CompanyEditPanel2.access$900(owner, evt);
  }
}

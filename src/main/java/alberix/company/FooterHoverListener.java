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
    CompanyEditPanel2.access$1200(owner, evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    CompanyEditPanel2.access$1300(owner, evt);
  }
}

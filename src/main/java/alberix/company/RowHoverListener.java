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
    CompanyEditPanel2.access$600(owner, evt);
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    CompanyEditPanel2.access$700(owner, evt);
  }
}

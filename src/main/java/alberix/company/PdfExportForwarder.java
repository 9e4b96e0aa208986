/*
 * Passes each action event, unchanged, to the owning CompanyEditPanel2's exportTablePdf method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfExportForwarder implements ActionListener {
  /**
   * Fixed at construction; every event goes to this panel.
   */
  final CompanyEditPanel2 owner;

  PdfExportForwarder(CompanyEditPanel2 owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    owner.exportTablePdf(evt);
  }
}

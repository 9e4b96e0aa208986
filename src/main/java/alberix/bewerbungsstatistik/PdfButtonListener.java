/*
 * Forwards an action event unchanged to the owning tab panel's btnPdfActionPerformed, so the PDF
 * logic stays in that panel and this class only wires the button.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Creates PDF from displayed statistics
 */
class PdfButtonListener implements ActionListener
{

  final StatistikTabPanel owner;

  PdfButtonListener(StatistikTabPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    owner.btnPdfActionPerformed(e);
  }

}

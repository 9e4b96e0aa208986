/*
 * Forwards an action event unchanged to the owning tab panel's btnPrintActionPerformed, so the
 * print logic stays in that panel and this class only wires the button.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Prints displayed statistics
 */
class PrintButtonListener implements ActionListener
{

  final StatistikTabPanel owner;

  PrintButtonListener(StatistikTabPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    owner.btnPrintActionPerformed(e);
  }

}

/*
 * Forwards an action event unchanged to the owning tab panel's btnExcelActionPerformed, so the
 * export logic stays in that panel and this class only wires the button.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exports displayed statistics
 */
class ExportButtonListener implements ActionListener
{

  final StatistikTabPanel owner;

  ExportButtonListener(StatistikTabPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    owner.btnExcelActionPerformed(e);
  }

}

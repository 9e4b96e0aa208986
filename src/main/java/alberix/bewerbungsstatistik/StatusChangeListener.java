/*
 * Forwards the status combo's action events unchanged to the owning filter panel's
 * cobStatusActionPerformed, which reloads the statistics once setup has finished.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes statistics
 */
class StatusChangeListener implements ActionListener
{

  final StatistikFilterPanel owner;

  StatusChangeListener(StatistikFilterPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    owner.cobStatusActionPerformed(e);
  }

}

/*
 * Forwards the refresh button's action event unchanged to the owning filter panel's
 * btnRefreshActionPerformed, which reloads all statistics tabs.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes statistics
 */
class RefreshButtonListener implements ActionListener
{

  final StatistikFilterPanel owner;

  RefreshButtonListener(StatistikFilterPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    owner.btnRefreshActionPerformed(e);
  }

}

/*
 * Lets the Enter key in a date field trigger the same reload as the refresh button: the passed
 * data is ignored and owner.loadStatistics runs.
 */
package alberix.bewerbungsstatistik;

import tmtemplate.einstellungen.IListener;

/**
 * Refreshes statistics
 */
class EnterRefreshListener implements IListener
{

  final StatistikFilterPanel owner;

  EnterRefreshListener(StatistikFilterPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void updateListener(Object data)
  {
    owner.loadStatistics();
  }

}

/*
 * Selects column 2 of a notified DataboxZeile in the owner dialog's cbTask combo, with
 * formInitialised false during the change.
 */
package alberix.bewerbung.dialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class ComboUpdateListener implements IListener {

  final BewerbungDialog owner;

  ComboUpdateListener(BewerbungDialog owner) {
    this.owner = owner;
  }

  @Override
  public void updateListener(Object o) {
    DataboxZeile z = (DataboxZeile) o;
    // Set false before the combo changes and back to true after; any object that is not a
    // DataboxZeile fails the cast.
    owner.formInitialised = false;

    TmUtils.setComboItem(z.get(2), owner.cbTask);
    owner.formInitialised = true;
  }
}

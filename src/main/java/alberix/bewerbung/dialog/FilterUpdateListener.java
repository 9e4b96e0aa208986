/*
 * Shows a notified DataboxZeile in the owner dialog through showDictEntry, with formInitialised
 * false for the duration of the call.
 */
package alberix.bewerbung.dialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class FilterUpdateListener implements IListener {

  final BewerbungDialog owner;

  FilterUpdateListener(BewerbungDialog owner) {
    this.owner = owner;
  }

  @Override
  public void updateListener(Object o) {
    // A null argument or an object of another type is ignored, which leaves formInitialised
    // unchanged.
    if (o != null && o instanceof DataboxZeile) {
      DataboxZeile z = (DataboxZeile) o;
      owner.formInitialised = false;
      owner.showDictEntry(z);
      owner.formInitialised = true;
    }
  }
}

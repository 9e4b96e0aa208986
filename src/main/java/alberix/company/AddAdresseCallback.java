/*
 * Dialog callback that ignores its argument and refreshes the AdressenPanel reached through the
 * AddAdresseAction that created it.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class AddAdresseCallback implements IListener {
  final AddAdresseAction parent;

  AddAdresseCallback(AddAdresseAction parent) {
    this.parent = parent;
  }

  @Override
  public void updateListener(Object value) {
    this.parent.owner.refresh();
  }
}

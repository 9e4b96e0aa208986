/*
 * Dialog callback that ignores its argument and reloads the owning panel's table.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class EditStellenangebotCallback implements IListener {
  final EditStellenangebotAction parent;

  EditStellenangebotCallback(EditStellenangebotAction parent) {
    this.parent = parent;
  }

  @Override
  public void updateListener(Object value) {
    this.parent.owner.refreshTable();
  }
}

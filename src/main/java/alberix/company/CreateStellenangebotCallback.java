/*
 * Dialog callback that ignores its argument and reloads the table of the panel that owns the
 * creating action.
 */
package alberix.company;

import tmtemplate.einstellungen.IListener;

class CreateStellenangebotCallback implements IListener {
  final CreateStellenangebotAction parent;

  CreateStellenangebotCallback(CreateStellenangebotAction parent) {
    this.parent = parent;
  }

  @Override
  public void updateListener(Object value) {
    this.parent.owner.refreshTable();
  }
}

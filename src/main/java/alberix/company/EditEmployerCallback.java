package alberix.company;

import tmtemplate.einstellungen.IListener;

class EditEmployerCallback implements IListener {
  final EditEmployerAction parent;

  EditEmployerCallback(EditEmployerAction parent) {
    this.parent = parent;
  }

  @Override
  public void updateListener(Object value) {
    this.parent.owner.refreshTable();
  }
}

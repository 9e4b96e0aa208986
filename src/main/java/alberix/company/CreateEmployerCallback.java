package alberix.company;

import tmtemplate.einstellungen.IListener;

class CreateEmployerCallback implements IListener {
  final CreateEmployerAction parent;

  CreateEmployerCallback(CreateEmployerAction parent) {
    this.parent = parent;
  }

  @Override
  public void updateListener(Object value) {
    this.parent.owner.refreshTable();
  }
}

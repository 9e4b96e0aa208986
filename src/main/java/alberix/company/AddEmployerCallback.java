package alberix.company;

import tmtemplate.einstellungen.IListener;

class AddEmployerCallback implements IListener {
  final AddEmployerAction parent;

  AddEmployerCallback(AddEmployerAction parent) {
    this.parent = parent;
  }

  @Override
  public void updateListener(Object value) {
    this.parent.owner.refresh();
  }
}

/*
 * Refreshes the panel's table whenever the edit dialog reports back, whatever source object it is
 * given.
 */
package alberix.bewerbung;

import tmtemplate.einstellungen.IListener;

class EditRowDialogListener implements IListener {

    final EditRowAction action;

    EditRowDialogListener(EditRowAction father) {
        action = father;
    }

    @Override
    public void updateListener(Object source) {
        action.panel.refreshTabelle();
    }

}

/*
 * Hands each edited row received through this listener callback to the owner's panel, then gives
 * keyboard focus back to the owner's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditDialogCallback implements IListener {
    final EditDialogOpener owner;
    EditDialogCallback(EditDialogOpener owner) {
        this.owner = owner;
    }
    @Override
    public void updateListener(Object editedZeileObj) {
        // An argument that is not a DataboxZeile throws ClassCastException here, so focus is not
        // restored.
        owner.panel.filterAndRefresh((DataboxZeile)editedZeileObj);
        owner.table.requestFocus();
    } // end updateListener
}

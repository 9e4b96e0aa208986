/*
 * Hands each row received through this listener callback to the owner's panel, then gives keyboard
 * focus back to the owner's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class AddDialogCallback implements IListener {
    final AddDialogOpener owner;
    AddDialogCallback(AddDialogOpener owner) {
        this.owner = owner;
    }
    @Override
    public void updateListener(Object neueZeileObj) {
        // An argument that is not a DataboxZeile throws ClassCastException here, so focus is not
        // restored.
        owner.panel.filterAndRefresh((DataboxZeile)neueZeileObj);
        owner.table.requestFocus();
    } // end updateListener
}

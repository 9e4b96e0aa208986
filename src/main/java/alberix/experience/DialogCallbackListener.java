/*
 * Handles the experience dialog's callback by clearing the owner panel's filters and refocusing
 * the owner's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class DialogCallbackListener implements IListener {

    final OpenDialogActionListener owner;

    DialogCallbackListener(final OpenDialogActionListener owner_) {
        this.owner = owner_;
    }

    public void updateListener(final Object result) {
        // A null result passes the cast, but any result that is not a DataboxZeile throws
        // ClassCastException.
        owner.panel.clearFilters((DataboxZeile) result);
        owner.table.requestFocus();
    }
}

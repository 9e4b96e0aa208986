/*
 * Receives the result of the edit dialog, refilters the panel's table around the returned row, and
 * returns keyboard focus to the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class FortbildungEditDialogCallback implements IListener {
    final FortbildungEditDialogOpener opener;

    FortbildungEditDialogCallback(FortbildungEditDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void updateListener(Object object) {
        opener.panel.resetFilter((DataboxZeile) object);
        opener.table.requestFocus();
    }
}

/*
 * Receives the result of the add dialog, refilters the panel's table around the returned row, and
 * gives the table keyboard focus again.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class FortbildungAddDialogCallback implements IListener {
    final FortbildungAddDialogOpener opener;

    FortbildungAddDialogCallback(FortbildungAddDialogOpener opener) {
        this.opener = opener;
    }

    @Override
    public void updateListener(Object object) {
        opener.panel.resetFilter((DataboxZeile) object);
        opener.table.requestFocus();
    }
}

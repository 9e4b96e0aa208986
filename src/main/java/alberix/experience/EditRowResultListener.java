/*
 * Casts the edit dialog's result to DataboxZeile, passes it to the owning panel's resetFilter, and
 * then puts keyboard focus back on the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditRowResultListener implements IListener {
    final EditRowAction source;

    EditRowResultListener(EditRowAction source) {
        this.source = source;
    }

    @Override
    public void updateListener(Object result) {
        this.source.owner.resetFilter((DataboxZeile) result);
        this.source.table.requestFocus();
    }
}

/*
 * Receives the dialog's result, casts it to DataboxZeile for the owning panel's resetFilter, then
 * returns keyboard focus to the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class AddRowResultListener implements IListener {
    final AddRowAction source;

    AddRowResultListener(AddRowAction source) {
        this.source = source;
    }

    @Override
    public void updateListener(Object result) {
        this.source.owner.resetFilter((DataboxZeile) result);
        this.source.table.requestFocus();
    }
}

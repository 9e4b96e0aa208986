/*
 * Hands the row returned by the add dialog to the panel's applyFilter, then returns keyboard focus
 * to the table.
 */
package alberix.forms.textvorlagen;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class AddDialogCallback implements IListener {

    final AddDialogListener parent;

    AddDialogCallback(AddDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void updateListener(Object param) {
        parent.panel.applyFilter((DataboxZeile) param);
        parent.tabelle.requestFocus();
    }

}

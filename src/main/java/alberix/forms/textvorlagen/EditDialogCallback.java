/*
 * Passes the row returned by the edit dialog to the panel's applyFilter, then returns keyboard
 * focus to the table.
 */
package alberix.forms.textvorlagen;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditDialogCallback implements IListener {

    final EditActionListener parent;

    EditDialogCallback(EditActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void updateListener(Object param) {
        parent.panel.applyFilter((DataboxZeile) param);
        parent.tabelle.requestFocus();
    }

}

/*
 * Callback given to the edit dialog: when notified with a row, it filters the panel by that row
 * and refocuses the table.
 */
package alberix.forms.textvorlagen;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditEntryCallback implements IListener {
    final EditRowListener source;

    EditEntryCallback(EditRowListener source) {
        this.source = source;
    }

    @Override
    public void updateListener(Object model) {
        // The model must be a DataboxZeile; any other type makes the cast throw.
        source.panel.applyFilter((DataboxZeile) model);
        source.table.requestFocus();
    }
}

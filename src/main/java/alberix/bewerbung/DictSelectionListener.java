/*
 * Takes the row picked in the status dictionary dialog and copies its column 2 into the dialog's
 * combo and its column 3 into statusKuerzel. The source must be a DataboxZeile, otherwise the cast
 * throws.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class DictSelectionListener implements IListener {

    final StatusEditDialog dialog;

    DictSelectionListener(StatusEditDialog father) {
        dialog = father;
    }

    @Override
    public void updateListener(Object source) {
        DataboxZeile row = (DataboxZeile) source;
        TmUtils.setComboItem(row.get(2), dialog.statusCombo);
        dialog.statusKuerzel = row.get(3);
    }

}

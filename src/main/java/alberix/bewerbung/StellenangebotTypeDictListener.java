/*
 * Selects the row's column 2 value in the dialog's type combo when a type row is reported.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class StellenangebotTypeDictListener implements IListener {
    final StellenangebotDialog dialog;

    StellenangebotTypeDictListener(StellenangebotDialog stellenangebotDialog) {
        this.dialog = stellenangebotDialog;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile databoxZeile = (DataboxZeile) obj;
        // initialised is false only while the combo changes and always ends true, even if it was
        // false on entry.
        this.dialog.initialised = false;
        TmUtils.setComboItem(databoxZeile.get(2), this.dialog.typeCombo);
        this.dialog.initialised = true;
    }
}

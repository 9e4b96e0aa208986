/*
 * Applies a received DataboxZeile row to the panel: column 2 picks the matching item in
 * statusCombo, and column 3 is stored in statusKuerzel.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class StatusComboUpdater implements IListener {
    final BewerbungPanel2 panel;

    StatusComboUpdater(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void updateListener(Object obj) {
        // Any argument that is not a DataboxZeile fails this cast, and a null argument fails at
        // the first get call.
        DataboxZeile databoxZeile = (DataboxZeile) obj;
        TmUtils.setComboItem(databoxZeile.get(2), this.panel.statusCombo);
        this.panel.statusKuerzel = databoxZeile.get(3);
    }
}

/*
 * Selects the item named by column 2 of the received row in the panel's typ combo, with
 * formInitialisiert false during the change.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class TypComboUpdater implements IListener {
    final BewerbungPanel2 panel;

    TypComboUpdater(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile databoxZeile = (DataboxZeile) obj;
        // Clearing the flag keeps handlers guarded by formInitialisiert, such as
        // StarRatingListener, from calling feldeGeaendert for this programmatic selection.
        this.panel.formInitialisiert = false;
        TmUtils.setComboItem(databoxZeile.get(2), this.panel.typ);
        this.panel.formInitialisiert = true;
    }
}

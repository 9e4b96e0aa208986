/*
 * Selects the value in column 2 of the notified DataboxZeile in the panel's einsatzort combo box.
 * formInitialisiert is false during the change and is set to true afterwards.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class EinsatzortComboUpdater implements IListener {
    final BewerbungPanel2 panel;

    EinsatzortComboUpdater(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile databoxZeile = (DataboxZeile) obj;
        this.panel.formInitialisiert = false;
        TmUtils.setComboItem(databoxZeile.get(2), this.panel.einsatzort);
        this.panel.formInitialisiert = true;
    }
}

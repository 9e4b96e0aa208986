/*
 * Casts each notification source to a DataboxZeile and hands it to the panel's fillArbeitgeber. A
 * source of another type throws ClassCastException, while null reaches the panel unchanged.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class RowChangeListener implements IListener {

    final BewerbungPanel2 panel;

    RowChangeListener(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void updateListener(Object source) {
        DataboxZeile row = (DataboxZeile) source;
        panel.fillArbeitgeber(row);
    }
}

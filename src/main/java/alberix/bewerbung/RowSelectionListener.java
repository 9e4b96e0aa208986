/*
 * Casts each notification source to a DataboxZeile and hands it to the panel's fillVermittlung. A
 * source of another type throws ClassCastException, while null reaches the panel unchanged.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class RowSelectionListener implements IListener {

    final BewerbungPanel2 panel;

    RowSelectionListener(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void updateListener(Object source) {
        DataboxZeile row = (DataboxZeile) source;
        panel.fillVermittlung(row);
    }
}

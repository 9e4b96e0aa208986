/*
 * Casts each notified object to DataboxZeile and hands it to fillArbeitgeber of the
 * BewerbungPanel2 given at construction.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class ArbeitgeberAddedListener implements IListener {
    final BewerbungPanel2 panel;

    ArbeitgeberAddedListener(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void updateListener(Object obj) {
        this.panel.fillArbeitgeber((DataboxZeile) obj);
    }
}

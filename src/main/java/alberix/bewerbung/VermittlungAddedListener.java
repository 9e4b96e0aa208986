/*
 * Callback that casts the object it receives to DataboxZeile and hands it to fillVermittlung,
 * leaving formInitialisiert unchanged.
 */
package alberix.bewerbung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class VermittlungAddedListener implements IListener {
    final BewerbungPanel2 panel;

    VermittlungAddedListener(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void updateListener(Object obj) {
        this.panel.fillVermittlung((DataboxZeile) obj);
    }
}

/*
 * Handles a selection notification. A DataboxZeile goes to fillArbeitgeber of the stored panel.
 * Null is ignored, and a List is only iterated.
 */
package alberix.bewerbung;

import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class ArbeitgeberSelectedListener implements IListener {
    final BewerbungPanel2 panel;

    ArbeitgeberSelectedListener(BewerbungPanel2 bewerbungPanel2) {
        this.panel = bewerbungPanel2;
    }

    @Override
    public void updateListener(Object obj) {
        if (obj != null) {
            if (obj instanceof DataboxZeile) {
                // The panel's formInitialisiert flag is false only during the fill. It is then set
                // to true regardless of its earlier value, and it stays false if fillArbeitgeber
                // throws.
                this.panel.formInitialisiert = false;
                this.panel.fillArbeitgeber((DataboxZeile) obj);
                this.panel.formInitialisiert = true;
            } else if (obj instanceof List) {
                // list entries are not processed
                for (Object entry : (List) obj) {
                }
            }
        }
    }
}

/*
 * Reacts to row notifications by type. A single DataboxZeile is passed to the panel's
 * fillAnsprechpartner, while null and types other than a list are ignored.
 */
package alberix.bewerbung;

import java.util.Iterator;
import java.util.List;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class RowUpdateListener implements IListener {

    final BewerbungPanel2 panel;

    RowUpdateListener(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void updateListener(Object source) {
        if (source != null) {
            if (source instanceof DataboxZeile) {
                DataboxZeile row = (DataboxZeile) source;
                // The panel's formInitialisiert flag is false only while fillAnsprechpartner runs
                // and true again afterwards. If the fill throws, the flag stays false.
                panel.formInitialisiert = false;
                panel.fillAnsprechpartner(row);
                panel.formInitialisiert = true;
            } else if (source instanceof List) {
                List rows = (List) source;
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                }
            }
        }
    }
}

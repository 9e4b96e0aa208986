/*
 * Passes the print control's event straight to the panel's printVerlauf method and holds no state
 * of its own.
 */
package alberix.bewerbung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintAction implements ActionListener {

    final BewerbungPanel2 panel;

    PrintAction(BewerbungPanel2 father) {
        panel = father;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.printVerlauf(evt);

    }

}

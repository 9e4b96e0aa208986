/*
 * Forwards each click on the panel's print button to AdressenPanel.onPrint, so the panel keeps the
 * click handling.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintClickListener implements ActionListener {

    final AdressenPanel panel;

    PrintClickListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPrint(e);
    }
}

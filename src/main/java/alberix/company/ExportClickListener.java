/*
 * Forwards each click on the panel's export button to AdressenPanel.onExport, so the panel keeps
 * the click handling.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportClickListener implements ActionListener {

    final AdressenPanel panel;

    ExportClickListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onExport(e);
    }
}

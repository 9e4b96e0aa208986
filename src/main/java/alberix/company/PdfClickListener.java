/*
 * Forwards each click on the panel's PDF button to AdressenPanel.onPdf, so the panel keeps the
 * click handling.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfClickListener implements ActionListener {

    final AdressenPanel panel;

    PdfClickListener(AdressenPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onPdf(e);
    }
}

/*
 * Routes each action event to the owning print preview panel's PDF handler, passing the event
 * through unchanged.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfButtonListener implements ActionListener {

    final PrintPreviewPanel owner;

    PdfButtonListener(PrintPreviewPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        owner.onPdfClicked(arg0);
    }
}

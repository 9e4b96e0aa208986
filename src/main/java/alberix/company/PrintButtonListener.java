/*
 * Delegates each action event to the print preview panel's print handler, so the printing logic
 * stays in that panel.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {

    final PrintPreviewPanel owner;

    PrintButtonListener(PrintPreviewPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        owner.onPrintClicked(arg0);
    }
}

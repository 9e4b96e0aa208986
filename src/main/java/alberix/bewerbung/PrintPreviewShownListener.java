/*
 * Forwards each AWT component-shown event unchanged to the owning PrintPreviewPanel, whose
 * onComponentShown method does the actual work.
 */
package alberix.bewerbung;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PrintPreviewShownListener extends ComponentAdapter {

    final PrintPreviewPanel owner;

    PrintPreviewShownListener(PrintPreviewPanel owner) {
        this.owner = owner;
    }

    @Override
    public void componentShown(ComponentEvent evt) {
        owner.onComponentShown(evt);
    }
}

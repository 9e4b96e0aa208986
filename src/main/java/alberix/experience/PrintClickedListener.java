/*
 * Forwards the button action unchanged to the print preview panel's onPrintClicked handler and
 * keeps no state.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintClickedListener implements ActionListener {
    final PrintPreviewPanel panel;

    PrintClickedListener(PrintPreviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onPrintClicked(evt);
    }
}

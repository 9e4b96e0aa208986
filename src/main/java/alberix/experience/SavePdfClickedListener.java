/*
 * Forwards the button action unchanged to the print preview panel's onSavePdfClicked handler and
 * keeps no state.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfClickedListener implements ActionListener {
    final PrintPreviewPanel panel;

    SavePdfClickedListener(PrintPreviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onSavePdfClicked(evt);
    }
}

/*
 * Forwards each action event unchanged to the owning TabellenPanel's onPdf method, so the panel
 * alone decides what the PDF action does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfButtonListener implements ActionListener
{
    final TabellenPanel panel;

    PdfButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onPdf(evt);
    }
}

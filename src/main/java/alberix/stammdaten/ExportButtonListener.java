/*
 * Forwards each action event unchanged to the owning TabellenPanel's onExport method, so the panel
 * alone decides what exporting does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportButtonListener implements ActionListener
{
    final TabellenPanel panel;

    ExportButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onExport(evt);
    }
}

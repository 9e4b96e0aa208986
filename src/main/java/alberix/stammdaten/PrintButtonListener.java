/*
 * Forwards each action event unchanged to the owning TabellenPanel's onPrint method, so the panel
 * alone decides what printing does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener
{
    final TabellenPanel panel;

    PrintButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onPrint(evt);
    }
}

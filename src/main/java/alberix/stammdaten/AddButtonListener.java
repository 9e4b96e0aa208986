/*
 * Forwards each action event unchanged to the owning TabellenPanel's onAdd method, so the panel
 * alone decides what adding does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener
{
    final TabellenPanel panel;

    AddButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onAdd(evt);
    }
}

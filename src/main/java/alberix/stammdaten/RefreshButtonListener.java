/*
 * Forwards each action event unchanged to the owning TabellenPanel's onRefresh method, so the
 * panel alone decides what refreshing does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener
{
    final TabellenPanel panel;

    RefreshButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onRefresh(evt);
    }
}

/*
 * Forwards each action event unchanged to the owning TabellenPanel's onSettings method, so the
 * panel alone decides what the settings action does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener
{
    final TabellenPanel panel;

    SettingsButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onSettings(evt);
    }
}

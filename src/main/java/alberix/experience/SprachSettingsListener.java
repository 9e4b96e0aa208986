/*
 * Forwards the button action unchanged to the competence panel's onSprachSettings handler and
 * keeps no state of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SprachSettingsListener implements ActionListener {
    final KompetenzPanel panel;

    SprachSettingsListener(KompetenzPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onSprachSettings(evt);
    }
}

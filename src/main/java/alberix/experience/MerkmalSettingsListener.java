/*
 * Forwards the button action unchanged to the competence panel's onMerkmalSettings handler and
 * keeps no state.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MerkmalSettingsListener implements ActionListener {
    final KompetenzPanel panel;

    MerkmalSettingsListener(KompetenzPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onMerkmalSettings(evt);
    }
}

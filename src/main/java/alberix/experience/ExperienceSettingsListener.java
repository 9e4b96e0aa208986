/*
 * Forwards the button action unchanged to the profile panel's onSettings handler and holds no
 * state of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceSettingsListener implements ActionListener {
    final PersonProfilePanel panel;

    ExperienceSettingsListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onSettings(evt);
    }
}

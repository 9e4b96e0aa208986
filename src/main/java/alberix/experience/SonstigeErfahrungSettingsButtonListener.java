/*
 * Passes each action event it receives unchanged to the panel's onSettings method; buildComponents
 * attaches it to the settings button.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SonstigeErfahrungSettingsButtonListener implements ActionListener {
    final ExperiencePanel2 panel;

    SonstigeErfahrungSettingsButtonListener(ExperiencePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.onSettings(event);
    }
}

/*
 * Passes each action event it receives unchanged to the panel's onEdit method; buildComponents
 * attaches it to the edit button.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SonstigeErfahrungEditButtonListener implements ActionListener {
    final ExperiencePanel2 panel;

    SonstigeErfahrungEditButtonListener(ExperiencePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.onEdit(event);
    }
}

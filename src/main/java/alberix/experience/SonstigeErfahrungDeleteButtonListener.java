/*
 * Passes each action event it receives unchanged to the panel's onDelete method; buildComponents
 * attaches it to the delete button.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SonstigeErfahrungDeleteButtonListener implements ActionListener {
    final ExperiencePanel2 panel;

    SonstigeErfahrungDeleteButtonListener(ExperiencePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.onDelete(event);
    }
}

/*
 * Passes each action event it receives unchanged to the panel's onAdd method; buildComponents
 * attaches it to the add button.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SonstigeErfahrungAddButtonListener implements ActionListener {
    final ExperiencePanel2 panel;

    SonstigeErfahrungAddButtonListener(ExperiencePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.onAdd(event);
    }
}

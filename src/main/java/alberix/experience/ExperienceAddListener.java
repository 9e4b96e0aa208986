/*
 * Passes each action event unchanged to the person profile panel's add handler.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceAddListener implements ActionListener {
    final PersonProfilePanel panel;

    ExperienceAddListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onAdd(evt);
    }
}

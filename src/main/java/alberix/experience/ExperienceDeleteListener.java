/*
 * Forwards the button action unchanged to the profile panel's onDelete handler and keeps no state
 * of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceDeleteListener implements ActionListener {
    final PersonProfilePanel panel;

    ExperienceDeleteListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onDelete(evt);
    }
}

/*
 * Forwards the button action unchanged to the profile panel's onEdit handler and holds no state of
 * its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceEditListener implements ActionListener {
    final PersonProfilePanel panel;

    ExperienceEditListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onEdit(evt);
    }
}

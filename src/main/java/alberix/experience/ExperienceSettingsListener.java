package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceCancelListener implements ActionListener {
    final PersonProfilePanel panel;

    ExperienceCancelListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onSettings(evt);
    }
}

package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceSaveListener implements ActionListener {
    final PersonProfilePanel panel;

    ExperienceSaveListener(PersonProfilePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onDelete(evt);
    }
}

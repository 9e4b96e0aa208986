package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener4 implements ActionListener {
    final ExperiencePanel2 panel;

    EditButtonListener4(ExperiencePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.onEdit(event);
    }
}

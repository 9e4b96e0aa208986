package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener3 implements ActionListener {

    final ExperiencePanel panel;

    EditButtonListener3(ExperiencePanel panel) {
        this.panel=panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    	panel.editAction(evt);
    }
}

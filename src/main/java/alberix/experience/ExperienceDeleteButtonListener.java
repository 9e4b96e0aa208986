package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener3 implements ActionListener {

	final ExperiencePanel panel;

	DeleteButtonListener3(ExperiencePanel panel) {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        ExperiencePanel.callDeleteAction(panel, evt);
    }
}

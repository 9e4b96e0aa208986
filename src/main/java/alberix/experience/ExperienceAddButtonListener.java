package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener3 implements ActionListener {

	final ExperiencePanel panel;

	AddButtonListener3(ExperiencePanel panel)  {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        ExperiencePanel.callAddAction(panel, evt);
    }
}

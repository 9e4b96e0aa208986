package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener3 implements ActionListener {

	final ExperiencePanel panel;

	RefreshButtonListener3(ExperiencePanel panel) {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.refreshAction(evt);
    }
}

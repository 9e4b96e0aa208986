/*
 * Forwards each click of the panel's add button, event included, to ExperiencePanel.addAction and
 * keeps no state of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceAddButtonListener implements ActionListener {

	final ExperiencePanel panel;

	ExperienceAddButtonListener(ExperiencePanel panel)  {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.addAction(evt);
    }
}

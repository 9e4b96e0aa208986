/*
 * Forwards each refresh-button click to refreshAction, which clears the panel's filter conditions
 * and reloads the table.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceRefreshButtonListener implements ActionListener {

	final ExperiencePanel panel;

	ExperienceRefreshButtonListener(ExperiencePanel panel) {
		this.panel=panel;
	}

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.refreshAction(evt);
    }
}

/*
 * Passes every action event it receives unchanged to onRefresh of the WorkExperiencePanel given at
 * construction, with no handling of its own.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExperienceRefreshListener implements ActionListener {

    final WorkExperiencePanel panel;

    ExperienceRefreshListener(final WorkExperiencePanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onRefresh(e);
    }
}

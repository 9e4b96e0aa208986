/*
 * Passes every action event it receives unchanged to onFilterReset of the WorkExperiencePanel
 * given at construction, with no handling.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterResetListener implements ActionListener {

    final WorkExperiencePanel panel;

    FilterResetListener(final WorkExperiencePanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onFilterReset(e);
    }
}

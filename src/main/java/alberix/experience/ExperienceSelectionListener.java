/*
 * Forwards every list selection change to the panel's updateDetails, including intermediate
 * events, since getValueIsAdjusting is not checked.
 */
package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ExperienceSelectionListener implements ListSelectionListener {
    final ExperiencePanel2 panel;

    ExperienceSelectionListener(ExperiencePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        this.panel.updateDetails();
    }
}

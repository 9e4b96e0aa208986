/*
 * Calls the panel's updateDetails on each selection change event, ignoring the event's contents,
 * including whether the selection is still adjusting.
 */
package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FortbildungSelectionListener implements ListSelectionListener {
    final FortbildungPanel panel;

    FortbildungSelectionListener(FortbildungPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent lse) {
        panel.updateDetails();
    }
}

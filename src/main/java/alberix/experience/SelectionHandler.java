/*
 * Asks the panel to update its details on every list selection change; the event itself is
 * ignored.
 */
package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionHandler implements ListSelectionListener {
    final TrainingPanel panel;
    SelectionHandler(TrainingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent evt) {
        // Swing also fires this while a selection is still adjusting, and no check filters those
        // events out.
        panel.updateDetails();
    } // end valueChanged
}

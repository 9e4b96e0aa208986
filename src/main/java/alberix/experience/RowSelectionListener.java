package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Refreshes the details panel whenever another table row is selected.
 */
class RowSelectionListener implements ListSelectionListener {

	final ExperiencePanel panel;

	RowSelectionListener(ExperiencePanel panel) {
		this.panel = panel;
	}

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.updateDetails();
    }
}

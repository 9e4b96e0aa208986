/*
 * Refreshes the panel's detail fields on every table selection event, calling updateDetails even
 * while the selection is still adjusting.
 */
package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class WorkExperienceSelectionListener implements ListSelectionListener {
	final WorkExperiencePanel panel;

	WorkExperienceSelectionListener(WorkExperiencePanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) { panel.updateDetails(); }
}

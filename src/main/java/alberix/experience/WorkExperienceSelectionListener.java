package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener2 implements ListSelectionListener {
	final WorkExperiencePanel panel;

	TableSelectionListener2(WorkExperiencePanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) { panel.updateDetails(); }
}

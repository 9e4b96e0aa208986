package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener2 implements ActionListener {
	final WorkExperiencePanel panel;

	DeleteActionListener2(WorkExperiencePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) { panel.onDelete(e); }
}

package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener2
implements ActionListener {
	final TextvorlagenListePanel panel;

	AddButtonListener2(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onAdd(e);
	}
}

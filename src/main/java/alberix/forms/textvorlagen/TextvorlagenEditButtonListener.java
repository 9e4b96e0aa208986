package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener2 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	EditButtonListener2(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onEdit(e);
	}
}

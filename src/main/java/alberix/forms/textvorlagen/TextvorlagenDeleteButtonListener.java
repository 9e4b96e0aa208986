package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener2 
implements ActionListener {
	final TextvorlagenListePanel panel;
	
	DeleteButtonListener2(TextvorlagenListePanel panel) {
		this.panel = panel;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		panel.onDelete(e);
	}
}

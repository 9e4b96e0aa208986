package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionListener implements ActionListener {
	final BewerbungFrame panel;

	SecondActionListener(BewerbungFrame adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		panel.showArbeitgeber();
	}

}

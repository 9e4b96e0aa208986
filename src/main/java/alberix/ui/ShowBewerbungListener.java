package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionListener implements ActionListener {
	final BewerbungFrame panel;

	FirstActionListener(BewerbungFrame adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		panel.showBewerbung();
	}
}

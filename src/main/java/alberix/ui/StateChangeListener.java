/*
 * Passes each Swing change event on unchanged to the BewerbungFrame given at construction, by
 * calling its onTabChanged method.
 */
package alberix.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeListener implements ChangeListener {
	final BewerbungFrame panel;

	StateChangeListener(BewerbungFrame adaptee) {
		this.panel = adaptee;
	}

	@Override
	public void stateChanged(ChangeEvent changeEvent) {
		panel.onTabChanged(changeEvent);
	}

}

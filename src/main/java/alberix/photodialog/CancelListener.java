/*
 * Turns each actionPerformed call into a call to PhotoEditDialog.onCancel with the same event
 * object.
 */
package alberix.photodialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

	final PhotoEditDialog adaptee;

	CancelListener(PhotoEditDialog adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		adaptee.onCancel(evt);
	}
}

/*
 * Turns each actionPerformed call into a call to PhotoEditDialog.onChooseFile, passing the same
 * event object along.
 */
package alberix.photodialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseFileListener implements ActionListener {

	final PhotoEditDialog adaptee;

	ChooseFileListener(PhotoEditDialog adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		adaptee.onChooseFile(evt);
	}
}

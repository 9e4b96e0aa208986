/*
 * Forwards each action event, unchanged, to onEditTaetigkeit of the PhotoEditDialog given at
 * construction; keeps no other state.
 */
package alberix.photodialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditTaetigkeitListener implements ActionListener {

	final PhotoEditDialog adaptee;

	EditTaetigkeitListener(PhotoEditDialog adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		adaptee.onEditTaetigkeit(evt);
	}
}

/*
 * Turns each actionPerformed call into a call to PhotoEditDialog.onSave; the event object is
 * passed along unchanged.
 */
package alberix.photodialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {

    final PhotoEditDialog adaptee;

    SaveListener(PhotoEditDialog adaptee) {
            this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
            adaptee.onSave(evt);
    }
}

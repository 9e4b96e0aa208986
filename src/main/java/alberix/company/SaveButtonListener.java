/*
 * Forwards each action event to the owning edit panel's save handler, so the save logic itself
 * stays in that panel.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener implements ActionListener {

    final CompanyEditPanel owner;

    SaveButtonListener(CompanyEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        owner.onSaveAction(arg0);
    }
}

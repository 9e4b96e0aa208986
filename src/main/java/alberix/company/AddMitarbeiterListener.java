/*
 * Forwards each action event it receives, unchanged, to the owning MerkmalePanel's
 * onAddMitarbeiter handler.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddMitarbeiterListener
		implements ActionListener {

    final MerkmalePanel owner;

    AddMitarbeiterListener( MerkmalePanel panel ) {
        owner= panel;
    }

    @Override
    public void actionPerformed( ActionEvent evt ) {
        owner.onAddMitarbeiter( evt );
    }
}

/*
 * Forwards each action event unchanged to the owning panel's onDeleteUmsatz handler.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteUmsatzListener
		implements ActionListener {

    final MerkmalePanel owner;

    DeleteUmsatzListener( MerkmalePanel panel ) {
        // A null panel is accepted here and only fails once an event arrives.
        owner= panel;
    }

    @Override
    public void actionPerformed( ActionEvent evt ) {
        owner.onDeleteUmsatz( evt );
    }
}

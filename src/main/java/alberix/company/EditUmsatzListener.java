/*
 * Passes every received action event unchanged to the owning panel's onEditUmsatz handler.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditUmsatzListener
		implements ActionListener {

    /**
     * Fixed at construction, so one listener always reports to the same panel.
     */
    final MerkmalePanel owner;

    EditUmsatzListener( MerkmalePanel panel ) {
        owner= panel;
    }

    @Override
    public void actionPerformed( ActionEvent evt ) {
        owner.onEditUmsatz( evt );
    }
}

/*
 * A ListSelectionListener tied to one VermittlungPanel, which it keeps in a final package-visible
 * field set by its constructor.
 */
package alberix.contact;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * ListSelectionListener class
 */
class TableSelectionListener implements ListSelectionListener {

	final VermittlungPanel panel;

	TableSelectionListener( final VermittlungPanel panel ) {
		this.panel = panel;
	}

	@Override
	public void valueChanged( final ListSelectionEvent evt ) {
	}
} // ## class TableSelectionListener

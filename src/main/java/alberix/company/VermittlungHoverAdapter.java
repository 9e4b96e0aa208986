package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter class
 */
class VermittlungHoverAdapter extends MouseAdapter {

	final CompanyEditPanel2 owner;

	VermittlungHoverAdapter( final CompanyEditPanel2 owner ) {
		this.owner = owner;
	}

	@Override
	public void mouseEntered( final MouseEvent evt ) {
		this.owner.handleNoopMouse9( evt );
	}

	@Override
	public void mouseExited( final MouseEvent evt ) {
		this.owner.handleNoopMouse10( evt );
	}
} // ## class VermittlungHoverAdapter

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
		this.owner.handleMouseEntered( evt );
	}

	@Override
	public void mouseExited( final MouseEvent evt ) {
		this.owner.handleMouseExited( evt );
	}
} // ## class VermittlungHoverAdapter

/*
 * Sends mouse entry and exit on the registered component to the owner's onStar5MouseEntered and
 * onStar5MouseExited handlers; other mouse events keep MouseAdapter's empty defaults.
 */
package alberix.company;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter class
 */
class Star5HoverListener extends MouseAdapter {

	final CompanyEditPanel2 owner;

	Star5HoverListener( final CompanyEditPanel2 owner ) {
		this.owner = owner;
	}

	@Override
	public void mouseEntered( final MouseEvent evt ) {
		this.owner.onStar5MouseEntered( evt );
	}

	@Override
	public void mouseExited( final MouseEvent evt ) {
		this.owner.onStar5MouseExited( evt );
	}
} // ## class Star5HoverListener

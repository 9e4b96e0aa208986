/*
 * Mouse hover preview for the second star. Entering the button fills stars one and two and empties
 * three to five. Leaving it calls updateIcons to redraw the stored rating. The rating value itself
 * is never touched here.
 */
package alberix.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class StarHoverTwo extends MouseAdapter {
	final StarRating outer;

	StarHoverTwo(StarRating starRating) {
		super();
		outer = starRating;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		outer.starOne.setIcon(new ImageIcon(getClass().getResource(outer.filledIconPath)));
		outer.starTwo.setIcon(new ImageIcon(getClass().getResource(outer.filledIconPath)));
		outer.starThree.setIcon(new ImageIcon(getClass().getResource(outer.emptyIconPath)));
		outer.starFour.setIcon(new ImageIcon(getClass().getResource(outer.emptyIconPath)));
		outer.starFive.setIcon(new ImageIcon(getClass().getResource(outer.emptyIconPath)));
	}
	@Override
	public void mouseExited(MouseEvent e) {
		outer.updateIcons();
	}
}

/*
 * Mouse hover preview for the fifth star. Entering the button fills all five star buttons of the
 * shared StarRating. Leaving it restores the icons for the stored rating through updateIcons. The
 * rating value is not changed, so the preview is only visual.
 */
package alberix.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

class StarHoverFive extends MouseAdapter {
	final StarRating outer;

	StarHoverFive(StarRating starRating) {
		super();
		outer = starRating;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Each icon is loaded afresh from the classpath path held by the rating.
		outer.starOne.setIcon(new ImageIcon(getClass().getResource(outer.filledIconPath)));
		outer.starTwo.setIcon(new ImageIcon(getClass().getResource(outer.filledIconPath)));
		outer.starThree.setIcon(new ImageIcon(getClass().getResource(outer.filledIconPath)));
		outer.starFour.setIcon(new ImageIcon(getClass().getResource(outer.filledIconPath)));
		outer.starFive.setIcon(new ImageIcon(getClass().getResource(outer.filledIconPath)));
	}
	@Override
	public void mouseExited(MouseEvent e) {
		outer.updateIcons();
	}
}

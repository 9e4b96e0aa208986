/*
 * Clicking the third star sets rating to 3, or to 0 if it already was 3, then redraws the icons
 * and notifies the listener.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarToggleThree implements ActionListener {
	final StarRating outer;

	StarToggleThree(StarRating starRating) {
		outer = starRating;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (outer.rating==3)
			outer.rating=0;
		else
			outer.rating=3;
		outer.updateIcons();
		outer.notifyListener();
	}
}

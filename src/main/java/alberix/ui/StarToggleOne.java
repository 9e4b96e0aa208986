/*
 * Clicking the first star sets rating to 1, or to 0 if it already was 1, then redraws the icons
 * and notifies the listener.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarToggleOne implements ActionListener {
	final StarRating outer;

	StarToggleOne(StarRating starRating) {
		outer = starRating;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (outer.rating==1)
			outer.rating=0;
		else
			outer.rating=1;
		outer.updateIcons();
		outer.notifyListener();
	}
}

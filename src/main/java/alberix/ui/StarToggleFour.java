/*
 * Clicking the fourth star sets rating to 4, or to 0 if it already was 4, then redraws the icons
 * and notifies the listener.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarToggleFour implements ActionListener {
	final StarRating outer;

	StarToggleFour(StarRating starRating) {
		outer = starRating;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (outer.rating==4)
			outer.rating=0;
		else
			outer.rating=4;
		outer.updateIcons();
		outer.notifyListener();
	}
}

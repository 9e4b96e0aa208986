/*
 * Clicking the fifth star sets rating to 5, or to 0 if it already was 5, then redraws the icons
 * and notifies the listener.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarToggleFive implements ActionListener {
	final StarRating outer;

	StarToggleFive(StarRating starRating) {
		outer = starRating;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (outer.rating==5)
			outer.rating=0;
		else
			outer.rating=5;
		outer.updateIcons();
		outer.notifyListener();
	}
}

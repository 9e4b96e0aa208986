/*
 * Click handler for the second star. It sets the rating to 2, or clears it to 0 when it is already
 * 2. It then redraws the stars and notifies the rating's listener.
 */
package alberix.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StarToggleTwo implements ActionListener {
	final StarRating outer;

	StarToggleTwo(StarRating starRating) {
		outer = starRating;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (outer.rating==2)
			outer.rating=0;
		else
			outer.rating=2;
		outer.updateIcons();
		outer.notifyListener();
	}
}

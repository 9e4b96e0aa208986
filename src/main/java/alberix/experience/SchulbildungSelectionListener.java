/*
 * Asks the panel to show the selected entry's details on every list selection event, ignoring the
 * event itself, so it also runs while a selection is still adjusting.
 */
package alberix.experience;

import javax.swing.event.ListSelectionEvent;

	class SchulbildungSelectionListener implements javax.swing.event.ListSelectionListener {

		private final EducationPanel2 panel;
		
		SchulbildungSelectionListener(EducationPanel2 panel) {
			this.panel = panel;
		}
		
		@Override
		public void valueChanged(ListSelectionEvent lse) {
			panel.showSelectedDetails();
		}
	}

package alberix.experience;

import javax.swing.event.ListSelectionEvent;

	class TableSelectionListener3 implements javax.swing.event.ListSelectionListener {

		private final EducationPanel2 panel;
		
		TableSelectionListener3(EducationPanel2 panel) {
			this.panel = panel;
		}
		
		@Override
		public void valueChanged(ListSelectionEvent lse) {
			panel.showSelectedDetails();
		}
	}

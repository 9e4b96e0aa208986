/*
 * Forwards each action event unchanged to EducationPanel2's onRefresh method; the panel reference
 * is fixed at construction and never reassigned.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
   final EducationPanel2 panel;
   RefreshActionListener(EducationPanel2 educationPanel) {
      this.panel = educationPanel;
   }
   @Override
   public void actionPerformed(ActionEvent event) {
      panel.onRefresh(event);
   }
}

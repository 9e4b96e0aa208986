/*
 * Action listener that passes each event from the checkbox it is attached to on to
 * onEmployerCountChanged of the StatisticsPanel given at construction.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmployerCountListener implements ActionListener {

  final StatisticsPanel masterPanel;
  
  EmployerCountListener(StatisticsPanel masterPanel) {
    this.masterPanel = masterPanel;
  }
  @Override
  public void actionPerformed(ActionEvent aActionEvent) {
    masterPanel.onEmployerCountChanged(aActionEvent);
  }
}

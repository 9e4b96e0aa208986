/*
 * Action listener that passes each event from the checkbox it is attached to on to
 * onTaskCountChanged of the StatisticsPanel given at construction.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskCountListener implements ActionListener {

  final StatisticsPanel masterPanel;
  
  TaskCountListener(StatisticsPanel masterPanel) {
    this.masterPanel = masterPanel;
  }
  @Override
  public void actionPerformed(ActionEvent aActionEvent) {
    masterPanel.onTaskCountChanged(aActionEvent);
  }
}

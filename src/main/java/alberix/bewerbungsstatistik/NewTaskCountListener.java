/*
 * Action listener that passes each event from the checkbox it is attached to on to
 * onNewTaskCountChanged of the StatisticsPanel given at construction.
 */
package alberix.bewerbungsstatistik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTaskCountListener implements ActionListener {

  final StatisticsPanel masterPanel;
  
  NewTaskCountListener(StatisticsPanel masterPanel) {
    this.masterPanel = masterPanel;
  }
  @Override
  public void actionPerformed(ActionEvent aActionEvent) {
    masterPanel.onNewTaskCountChanged(aActionEvent);
  }
}

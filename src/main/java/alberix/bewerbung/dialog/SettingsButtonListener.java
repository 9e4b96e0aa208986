/*
 * Forwards every action event it receives to the panel's handleAction method, passing the event on
 * unchanged.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {

  final BewerbungenPanel panel;

  SettingsButtonListener(BewerbungenPanel panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    panel.handleAction(e);
  }
}

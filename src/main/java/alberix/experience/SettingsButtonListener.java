/*
 * Forwards each action event, such as a button click, unchanged to the panel's onSettingsClick
 * handler, which decides what happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {
    final TrainingPanel panel;
    SettingsButtonListener(TrainingPanel panel) {
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onSettingsClick(evt);
    }
}

/*
 * Forwards each action event, such as a button click, unchanged to the panel's onRefreshClick
 * handler, which decides what happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener {
    final TrainingPanel panel;
    RefreshButtonListener(TrainingPanel panel) {
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onRefreshClick(evt);
    }
}

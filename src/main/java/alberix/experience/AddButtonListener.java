/*
 * Forwards each action event, such as a button click, unchanged to the panel's onAddClick handler,
 * which decides what happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
    final TrainingPanel panel;
    AddButtonListener(TrainingPanel panel) {
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onAddClick(evt);
    }
}

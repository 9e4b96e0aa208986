/*
 * Forwards each action event, such as a button click, unchanged to the panel's onEditClick
 * handler, which decides what happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {
    final TrainingPanel panel;
    EditButtonListener(TrainingPanel panel) {
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onEditClick(evt);
    }
}

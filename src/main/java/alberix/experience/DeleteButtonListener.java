/*
 * Forwards each action event, such as a button click, unchanged to the panel's onDeleteClick
 * handler, which decides what happens.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener {
    final TrainingPanel panel;
    DeleteButtonListener(TrainingPanel panel) {
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onDeleteClick(evt);
    }
}

/*
 * Forwards every action event it receives to the onDelete method of the EducationPanel2 it was
 * created with.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionListener implements ActionListener {
    final EducationPanel2 owner;

    SecondActionListener(EducationPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onDelete(event);
    }
}

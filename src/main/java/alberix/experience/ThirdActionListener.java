/*
 * Forwards every action event it receives to the onEdit method of the EducationPanel2 it was
 * created with.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdActionListener implements ActionListener {
    final EducationPanel2 owner;

    ThirdActionListener(EducationPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onEdit(event);
    }
}

package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener2 implements ActionListener {

    final EducationPanel panel;

    AddButtonListener2(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onAddClick(e);
    }
}

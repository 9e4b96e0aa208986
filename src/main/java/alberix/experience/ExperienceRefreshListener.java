package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddRowActionListener implements ActionListener {

    final WorkExperiencePanel panel;

    AddRowActionListener(final WorkExperiencePanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onRefresh(e);
    }
}

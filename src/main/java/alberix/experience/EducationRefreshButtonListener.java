package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener2 implements ActionListener {

    final EducationPanel panel;

    RefreshButtonListener2(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onRefreshClick(e);
    }
}

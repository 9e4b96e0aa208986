/*
 * Forwards every action event from the education panel's refresh button unchanged to
 * EducationPanel.onRefreshClick, which resets the filter.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EducationRefreshButtonListener implements ActionListener {

    final EducationPanel panel;

    EducationRefreshButtonListener(final EducationPanel panel_) {
        this.panel = panel_;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.onRefreshClick(e);
    }
}

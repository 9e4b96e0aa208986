/*
 * Passes each action event it receives unchanged to the panel's onRefresh method; buildComponents
 * attaches it to the refresh button.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SonstigeErfahrungRefreshButtonListener implements ActionListener {
    final ExperiencePanel2 panel;

    SonstigeErfahrungRefreshButtonListener(ExperiencePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.onRefresh(event);
    }
}

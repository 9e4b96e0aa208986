/*
 * Passes each action event unchanged to the owning KompetenzPanel's settings handler; the panel
 * reference is the only state held.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompetenceEditListener implements ActionListener {
    final KompetenzPanel panel;

    CompetenceEditListener(KompetenzPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onKernkompetenzSettings(evt);
    }
}

/*
 * Passes each action event unchanged to the owning KompetenzPanel's add handler, so a button can
 * start adding a competence.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompetenceAddListener implements ActionListener {
    final KompetenzPanel panel;

    CompetenceAddListener(KompetenzPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onKernkompetenzAdd(evt);
    }
}

package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompetenceDeleteListener implements ActionListener {
    final KompetenzPanel panel;

    CompetenceDeleteListener(KompetenzPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onSprachSettings(evt);
    }
}

package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompetenceRefreshListener implements ActionListener {
    final KompetenzPanel panel;

    CompetenceRefreshListener(KompetenzPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onMerkmalSettings(evt);
    }
}

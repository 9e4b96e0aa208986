package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErfahrungShowListener implements ActionListener {
    final PrintPreviewPanel panel;

    ErfahrungShowListener(PrintPreviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onPrintClicked(evt);
    }
}

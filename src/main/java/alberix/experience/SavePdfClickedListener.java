package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErfahrungEditListener implements ActionListener {
    final PrintPreviewPanel panel;

    ErfahrungEditListener(PrintPreviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onSavePdfClicked(evt);
    }
}

/*
 * Passes each action event unchanged to the print preview panel's refresh handler.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErfahrungRefreshListener implements ActionListener {
    final PrintPreviewPanel panel;

    ErfahrungRefreshListener(PrintPreviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onRefreshClicked(evt);
    }
}

/*
 * Forwards each action event unchanged to the owning TabellenPanel's onDelete method, so the panel
 * alone decides what deleting does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener implements ActionListener
{
    final TabellenPanel panel;

    DeleteButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onDelete(evt);
    }
}

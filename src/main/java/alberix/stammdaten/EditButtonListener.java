/*
 * Forwards each action event unchanged to the owning TabellenPanel's onEdit method, so the panel
 * alone decides what editing does.
 */
package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener
{
    final TabellenPanel panel;

    EditButtonListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.onEdit(evt);
    }
}

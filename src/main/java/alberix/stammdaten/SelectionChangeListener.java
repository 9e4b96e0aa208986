/*
 * Receives table selection changes but ignores every event, so a change of selection alone
 * triggers nothing on the panel it holds.
 */
package alberix.stammdaten;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener
{
    final TabellenPanel panel;

    SelectionChangeListener(TabellenPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent event)
    {
        // DO nothing
    }
}

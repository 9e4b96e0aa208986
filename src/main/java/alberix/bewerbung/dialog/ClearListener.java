/*
 * Action listener that passes each action event, unchanged, to clearSelection on the
 * BewerbungDialog given at construction, and holds no other state.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearListener implements ActionListener
    {
    final BewerbungDialog dialog;

    ClearListener(BewerbungDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.clearSelection(e);
        }
    }

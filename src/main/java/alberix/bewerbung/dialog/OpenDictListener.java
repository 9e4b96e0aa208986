/*
 * Action listener that passes each action event, unchanged, to openDictSelect on the
 * BewerbungDialog given at construction, and holds no other state.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDictListener implements ActionListener
    {
    final BewerbungDialog dialog;

    OpenDictListener(BewerbungDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.openDictSelect(e);
        }
    }

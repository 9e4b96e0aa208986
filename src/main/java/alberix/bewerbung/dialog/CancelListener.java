/*
 * Action listener that passes each action event, unchanged, to close on the BewerbungDialog given
 * at construction, and holds no other state.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener
    {
    final BewerbungDialog dialog;

    CancelListener(BewerbungDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.close(e);
        }
    }

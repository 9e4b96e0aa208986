/*
 * Action listener that passes each action event, unchanged, to onSave on the BewerbungDialog given
 * at construction, and holds no other state.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener
    {
    final BewerbungDialog dialog;

    SaveListener(BewerbungDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.onSave(e);
        }
    }

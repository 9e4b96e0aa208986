/*
 * Action listener that passes each action event, unchanged, to openComboEdit on the
 * BewerbungDialog given at construction, and holds no other state.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboEditListener implements ActionListener
    {
    final BewerbungDialog dialog;

    ComboEditListener(BewerbungDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.openComboEdit(e);
        }
    }

/*
 * Action listener that passes each action event, unchanged, to openTaskSettings on the
 * BewerbungDialog given at construction, and holds no other state.
 */
package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskSettingsListener implements ActionListener
    {
    final BewerbungDialog dialog;

    TaskSettingsListener(BewerbungDialog dialog)
        {
        this.dialog = dialog;
        }

    @Override
    public void actionPerformed(ActionEvent e)
        {
        dialog.openTaskSettings(e);
        }
    }

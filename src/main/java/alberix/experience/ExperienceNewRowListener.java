/*
 * Opens MerkmalDialog with a null row and a result listener built around this object, for entering
 * a new item. The stored table is not read by this action.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;


class ExperienceNewRowListener implements ActionListener {
    final JTable table;
    final PersonProfilePanel panel;

    ExperienceNewRowListener(PersonProfilePanel panel, JTable _pTable)
    {
        this.panel = panel;
        table = _pTable;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        MerkmalDialog merkmalDialog = new MerkmalDialog(panel.controller, null, 
        		new ExperienceNewRowResultListener(this));

        merkmalDialog.setVisible(true);
    }
}

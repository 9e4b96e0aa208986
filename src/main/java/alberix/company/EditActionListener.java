/*
 * Forwards each action event it receives, unchanged, to onEditAction of the TableFilterPanel given
 * at construction.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener
{

    final TableFilterPanel owner;


    EditActionListener(TableFilterPanel owner)
    {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        owner.onEditAction(e);
    }
}

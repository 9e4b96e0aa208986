/*
 * Forwards each action event it receives, unchanged, to onDeleteAction of the TableFilterPanel
 * given at construction.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener
{

    final TableFilterPanel owner;


    DeleteActionListener(TableFilterPanel owner)
    {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        owner.onDeleteAction(e);
    }
}

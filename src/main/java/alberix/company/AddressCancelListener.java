/*
 * Passes each action event to onCancel of the EditDialog it was built with; EditDialog attaches it
 * to its cancel button.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressCancelListener implements ActionListener
{

    final EditDialog dialog;


    AddressCancelListener(EditDialog owner)
    {
        this.dialog = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        dialog.onCancel(e);
    }
}

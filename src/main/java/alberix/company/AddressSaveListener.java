/*
 * Passes each action event to onSave of the EditDialog it was built with; EditDialog attaches it
 * to its save button.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddressSaveListener implements ActionListener
{

    final EditDialog dialog;


    AddressSaveListener(EditDialog owner)
    {
        this.dialog = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        dialog.onSave(e);
    }
}

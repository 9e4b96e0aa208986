package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener
{

    final TableFilterPanel owner;


    ReloadActionListener(TableFilterPanel owner)
    {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        owner.onRefreshAction(e);
    }
}

package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterActionListener implements ActionListener
{

    final TableFilterPanel owner;


    FilterActionListener(TableFilterPanel owner)
    {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        owner.onExportAction(e);
    }
}

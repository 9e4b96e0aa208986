package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableActionListener implements ActionListener
{

    final TableFilterPanel owner;


    TableActionListener(TableFilterPanel owner)
    {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        owner.onTableAction(e);
    }

}

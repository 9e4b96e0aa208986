package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTabActionListener implements ActionListener
{

    final TableFilterPanel owner;


    NewTabActionListener(TableFilterPanel owner)
    {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        owner.setCursorWait();
        owner.reiter.openTab(null);
        owner.setCursorDefault();
    }
}

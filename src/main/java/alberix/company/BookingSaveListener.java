package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BookingSaveListener implements ActionListener
{

    final BookingEditDialog dialog;


    BookingSaveListener(BookingEditDialog owner)
    {
        this.dialog = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        dialog.onSave(e);
    }
}

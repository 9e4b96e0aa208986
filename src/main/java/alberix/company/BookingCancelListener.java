package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BookingCancelListener implements ActionListener
{

    final BookingEditDialog dialog;


    BookingCancelListener(BookingEditDialog owner)
    {
        this.dialog = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        dialog.onCancel(e);
    }
}

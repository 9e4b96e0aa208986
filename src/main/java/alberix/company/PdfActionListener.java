/*
 * Action listener that passes every event unchanged to the owning TableFilterPanel's onPdfAction
 * method.
 */
package alberix.company;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfActionListener implements ActionListener
{

    final TableFilterPanel owner;


    PdfActionListener(TableFilterPanel owner)
    {
        this.owner = owner;
    }


    public void actionPerformed(ActionEvent e)
    {
        
        owner.onPdfAction(e);
    }
}

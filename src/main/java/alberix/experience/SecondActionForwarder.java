/*
 * Passes every action event unchanged to onKernkompetenzDelete on the KompetenzPanel given at
 * construction, so the delete logic stays in the panel.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionForwarder implements ActionListener
{
   final KompetenzPanel panel;
   
   SecondActionForwarder(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onKernkompetenzDelete(e);
   }
}

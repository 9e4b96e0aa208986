/*
 * Passes every action event unchanged to onKernkompetenzAdd on the KompetenzPanel given at
 * construction, so the add logic stays in the panel.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionForwarder implements ActionListener
{
   final KompetenzPanel panel;
   
   FirstActionForwarder(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onKernkompetenzAdd(e);
   }
}

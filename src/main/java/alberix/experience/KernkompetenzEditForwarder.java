/*
 * Passes each ActionEvent unchanged to KompetenzPanel.onKernkompetenzEdit, so the panel itself
 * holds all handling for this action.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KernkompetenzEditForwarder implements ActionListener
{
   final KompetenzPanel panel;
   
   KernkompetenzEditForwarder(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onKernkompetenzEdit(e);
   }
}

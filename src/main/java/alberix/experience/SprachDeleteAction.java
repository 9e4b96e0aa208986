/*
 * Forwards each action event, unchanged, to onSprachDelete of the KompetenzPanel given at
 * construction; keeps no other state.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SprachDeleteAction implements ActionListener
{
   final KompetenzPanel panel;
   
   SprachDeleteAction(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onSprachDelete(e);
   }
}

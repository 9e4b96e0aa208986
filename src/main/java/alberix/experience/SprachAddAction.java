/*
 * Forwards each action event, unchanged, to onSprachAdd of the KompetenzPanel given at
 * construction; keeps no other state.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SprachAddAction implements ActionListener
{
   final KompetenzPanel panel;
   
   SprachAddAction(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onSprachAdd(e);
   }
}

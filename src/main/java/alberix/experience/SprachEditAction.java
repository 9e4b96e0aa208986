/*
 * Forwards each action event, unchanged, to onSprachEdit of the KompetenzPanel given at
 * construction; keeps no other state.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SprachEditAction implements ActionListener
{
   final KompetenzPanel panel;
   
   SprachEditAction(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onSprachEdit(e);
   }
}

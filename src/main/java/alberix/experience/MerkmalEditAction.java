/*
 * Passes every action event unchanged to onMerkmalEdit on the KompetenzPanel given at
 * construction, so the edit logic stays in the panel.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MerkmalEditAction implements ActionListener
{
   final KompetenzPanel panel;
   
   MerkmalEditAction(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onMerkmalEdit(e);
   }
}

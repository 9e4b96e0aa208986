/*
 * Passes every action event unchanged to onMerkmalAdd on the KompetenzPanel given at construction,
 * so the add logic stays in the panel.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MerkmalAddAction implements ActionListener
{
   final KompetenzPanel panel;
   
   MerkmalAddAction(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onMerkmalAdd(e);
   }
}

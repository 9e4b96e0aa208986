package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdActionForwarder implements ActionListener
{
   final KompetenzPanel panel;
   
   ThirdActionForwarder(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onKernkompetenzEdit(e);
   }
}

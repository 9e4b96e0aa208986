package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthActionForwarder implements ActionListener
{
   final KompetenzPanel panel;
   
   FourthActionForwarder(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onKernkompetenzSettings(e);
   }
}

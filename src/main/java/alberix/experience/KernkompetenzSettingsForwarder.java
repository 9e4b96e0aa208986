/*
 * Passes each ActionEvent unchanged to KompetenzPanel.onKernkompetenzSettings, so the panel itself
 * holds all handling for this action.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KernkompetenzSettingsForwarder implements ActionListener
{
   final KompetenzPanel panel;
   
   KernkompetenzSettingsForwarder(KompetenzPanel panel)
   {
      this.panel = panel;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      panel.onKernkompetenzSettings(e);
   }
}

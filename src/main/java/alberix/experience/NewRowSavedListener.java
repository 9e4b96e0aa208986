/*
 * When called back with a row, refreshes the table of the ExperiencePanel2 that owns the linked
 * NewRowAction, then moves focus back to that action's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class NewRowSavedListener implements IListener
{
   final NewRowAction owner;

   NewRowSavedListener(NewRowAction owner)
   {
      this.owner = owner;
   }

   @Override
   public void updateListener(Object dbo)
   {
      // The cast throws ClassCastException if the callback passes anything other than a
      // DataboxZeile.
      owner.owner.refreshTable((DataboxZeile) dbo);
      owner.table.requestFocus();
   }
}

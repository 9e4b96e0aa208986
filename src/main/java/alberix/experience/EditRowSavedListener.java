/*
 * Callback given to the edit dialog: once a row is saved, it refreshes the owning panel's table
 * with that row and returns focus to the table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditRowSavedListener implements IListener
{
   final SonstigeErfahrungEditRowAction owner;

   EditRowSavedListener(SonstigeErfahrungEditRowAction owner)
   {
      this.owner = owner;
   }

   @Override
   public void updateListener(Object dbo)
   {
      owner.owner.refreshTable((DataboxZeile) dbo);
      owner.table.requestFocus();
   }
}

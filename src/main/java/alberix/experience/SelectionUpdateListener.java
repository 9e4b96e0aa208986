/*
 * When called back with a row, has the owner of the linked SecondaryEditAction refresh its Merkmal
 * table, then returns focus to that action's table.
 */
package alberix.experience;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class SelectionUpdateListener implements IListener
{
   final SecondaryEditAction owner;
   
   SelectionUpdateListener(SecondaryEditAction owner)
   {
      this.owner = owner;
   }
   
   @Override
   public void updateListener(Object dbo)
   {
      // The cast throws ClassCastException if the callback passes anything other than a
      // DataboxZeile.
      owner.owner.refreshMerkmalTable((DataboxZeile) dbo);
      
      owner.table.requestFocus();
   }
}

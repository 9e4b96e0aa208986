/*
 * Opens the experience dialog for the single selected table row; the EditRowSavedListener built
 * here receives the saved row and refreshes the owner's table.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class SonstigeErfahrungEditRowAction implements ActionListener
{
   final ExperiencePanel2 owner;
   final JTable table;

   SonstigeErfahrungEditRowAction(ExperiencePanel2 owner, JTable table)
   {
      this.owner = owner;
      this.table = table;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      int[] selectedRows = table.getSelectedRows();
      // With zero or several rows selected nothing happens, since the dialog edits exactly one
      // row.
      if (selectedRows.length != 1)
      {
         return;
      }

      DataboxZeile selectedZeile = owner.tableModel.getObjNachIndex(selectedRows[0]);
      
      ExperienceDialog dialog = new ExperienceDialog(owner.controller, selectedZeile, new EditRowSavedListener(this), ExperiencePanel2.tableId, ExperiencePanel2.sectionTitle);
      dialog.setVisible(true);
   }
}

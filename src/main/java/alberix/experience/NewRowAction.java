/*
 * On each action event, opens a new ExperienceDialog with no row passed in, using the owner's
 * controller and the static tableId and sectionTitle of ExperiencePanel2. A NewRowSavedListener
 * linked to this action is handed to the dialog and later refreshes the owner and refocuses the
 * table.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class NewRowAction implements ActionListener
{
   final ExperiencePanel2 owner;
   final JTable table;

   NewRowAction(ExperiencePanel2 owner, JTable table)
   {
      this.owner = owner;
      this.table = table;
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      ExperienceDialog dialog = new ExperienceDialog(owner.controller, null, new NewRowSavedListener(this), ExperiencePanel2.tableId, ExperiencePanel2.sectionTitle);
      dialog.setVisible(true);
   }
}

/*
 * Opens an EducationDialog for a new entry, using EducationPanel2's tableId and panelTitle. A
 * NewItemDoneListener refreshes the panel and refocuses the table afterward.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.einstellungen.IListener;

class NewItemActionListener implements ActionListener {
    final EducationPanel2 panel;
    final JTable          table;
    NewItemActionListener(EducationPanel2 educationPanel, JTable table) {
       panel = educationPanel;
       this.table = table;
    }
    @Override
    public void actionPerformed(ActionEvent event) {
 
       final IListener listener = new NewItemDoneListener(this);
       // The row argument is null here, where EditTableRowActionListener passes the selected row.
       // All other arguments match the edit call.
       final EducationDialog dialog = new EducationDialog(panel.controller,
                                                       null,
                                                       listener,
                                                       EducationPanel2.tableId,
                                                       EducationPanel2.panelTitle);
       dialog.setVisible(true);
    }
}

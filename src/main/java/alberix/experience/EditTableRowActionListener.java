/*
 * Opens an EducationDialog on the single row selected in the table, using EducationPanel2's
 * tableId and panelTitle. It hands the dialog an EditTableRowDoneListener so the panel refreshes
 * and the table regains focus when a result comes back.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditTableRowActionListener implements ActionListener {
    final EducationPanel2 panel;
    final JTable          table;
    EditTableRowActionListener(EducationPanel2 educationPanel, JTable table) {
       panel = educationPanel;
       this.table = table;
    }
    @Override
    public void actionPerformed(ActionEvent evt) {
       final int[] selectedRows = table.getSelectedRows();
       // Editing applies only to a single selection. With zero or several selected rows, the
       // method returns without opening anything.
       if (selectedRows.length != 1) {
          return;
       }
       final int row = selectedRows[0];
       final DataboxZeile obj = panel.tableModel.getObjNachIndex(row);
       // The done listener reads panel and table back from this instance.
       final IListener listener = new EditTableRowDoneListener(this);
       final EducationDialog dialog = new EducationDialog(panel.controller,
                                                 obj,
                                                 listener,
                                                 EducationPanel2.tableId,
                                                 EducationPanel2.panelTitle);
       dialog.setVisible(true);
    }
 }

package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class EditTableRowActionListener implements ActionListener {
    final EducationPanel2 panel;
    final JTable          table;
    EditTableRowActionListener(EducationPanel2 educationPanel, JTable table2) {
       panel = educationPanel;
       table = table2;
    }
    @Override
    public void actionPerformed(ActionEvent arg0) {
       final int[] ii = table.getSelectedRows();
       if (ii.length != 1) {
          return;
       }
       final int r0 = ii[0];
       final DataboxZeile obj = panel.tableModel.getObjNachIndex(r0);
       final IListener lst = new EditTableRowDoneListener(this);
       final EducationDialog scr = new EducationDialog(panel.controller,
                                                 obj,
                                                 lst,
                                                 EducationPanel2.tableId,
                                                 EducationPanel2.panelTitle);
       scr.setVisible(true);
    }
 }

package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteTableRowsActionListener implements ActionListener {
    final EducationPanel2 panel;
    final JTable          table;
    final int             tableIndex;
    DeleteTableRowsActionListener(EducationPanel2 educationPanel,
                                  JTable table2,
                                  int tableIndex2) {
       panel = educationPanel;
       table = table2;
       tableIndex = tableIndex2;
    }
    @Override
    public void actionPerformed(ActionEvent event) {
       final int[] ii = table.getSelectedRows();
       final List<DataboxZeile> delRows = new ArrayList<>();
       String rowInfo = "";
       for (int i = 0; i < ii.length; i++) {
          final int r = ii[i];
          final DataboxZeile obj = panel.tableModel.getObjNachIndex(r);
          if (obj != null) {
             delRows.add(obj);
             rowInfo += "\n" + obj.get(EducationPanel2.tableVersion);
          }
       }
 
       final String msg1 = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
       final String msg = msg1 + "\n" + rowInfo;
       final String quest = panel.controller.s("bestaetigung");
       final int r = JOptionPane.showConfirmDialog(null, msg, quest, JOptionPane.YES_NO_OPTION);
       if (r != JOptionPane.YES_OPTION) {
          return;
       }
       for (DataboxZeile obj : delRows) {
          panel.controller.getData().remove(tableIndex, obj);
       }
       panel.refreshTable(null);
    }
}

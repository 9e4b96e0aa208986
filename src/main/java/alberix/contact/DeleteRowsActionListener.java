package alberix.contact;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

class DeleteRowsActionListener implements ActionListener {
	final int tableIndex;
	final ContactDialog panel;
	DeleteRowsActionListener(ContactDialog pPanel,int pTableIndex) {
		panel = pPanel;
		tableIndex = pTableIndex;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		
		final int[] ii = panel.contactTable.getSelectedRows();
      final List<DataboxZeile> delRows = new ArrayList<>();
      String rowInfo = "";
      for (int i = 0; i < ii.length; i++) {
         final int r = ii[i];
         final DataboxZeile obj = panel.tableModel.getObjNachIndex(r);
         if (obj != null) {
            delRows.add(obj);
            rowInfo += "\n" + obj.get(ContactDialog.sortColumn);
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
      panel.refreshTable();
	}
}

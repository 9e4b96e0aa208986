/*
 * Deletes the table's selected rows after a Yes/No confirmation. It collects each selected row's
 * DataboxZeile and its labelColumn text, removes them from the controller's data under tableId,
 * then clears the filters and reloads.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteRowListener implements ActionListener {

	final JTable table;
	final int tableId;
	final ExperiencePanel panel;

	DeleteRowListener(ExperiencePanel panel, JTable table, int tableId) {
		this.panel = panel;
		this.table = table;
		this.tableId = tableId;
	}

    @Override
    public void actionPerformed(final ActionEvent e) {
    	int[] rows = table.getSelectedRows();
        List objects = new ArrayList();
        String info = "";
        for(int i = 0; i < rows.length; i++)
        {
            int selectedRow = rows[i];
            DataboxZeile d = panel.tableModel.getObjNachIndex(selectedRow);
            // Rows for which the model returns null are skipped, so they are neither listed nor
            // deleted.
            if(d != null)
            {
                objects.add(d);
                info += "\n" + d.get(ExperiencePanel.labelColumn);
            }
        }

        String message = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Any answer other than Yes, including closing the dialog, returns before anything is
        // removed. With no selection the dialog still appears, with an empty list.
        if(JOptionPane.showConfirmDialog(null, message + "\n" + info, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
        {
            return;
        }
        for(Iterator iterator = objects.iterator(); iterator.hasNext();)
        {
            DataboxZeile d = (DataboxZeile)iterator.next();
            panel.controller.getData().remove(tableId, d);
        }

        panel.resetFilterAndReload(null);
    }
}

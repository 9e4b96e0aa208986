/*
 * Opens an ExperienceDialog for the single selected table row, fetched from the panel's table
 * model, and hands it an EditRowCallback built from this listener.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class EditRowListener implements ActionListener {

	final JTable table;
	final ExperiencePanel panel;

	EditRowListener(ExperiencePanel panel, JTable table) {
		this.panel=panel;
		this.table=table;
	}

    @Override
    public void actionPerformed(final ActionEvent e) {
    	int rows[] = table.getSelectedRows();
        // Acts only when exactly one row is selected; with none or several selected, nothing
        // opens.
        if(rows.length != 1)
            return;
        DataboxZeile selectedRow = panel.tableModel.getObjNachIndex(rows[0]);
        new ExperienceDialog(panel.controller, selectedRow, new EditRowCallback(this), ExperiencePanel.tableId, ExperiencePanel.title).setVisible(true);
    }
    
}

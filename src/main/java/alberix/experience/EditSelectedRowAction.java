package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

/**
 * Opens edit dialog for the currently selected work experience row.
 */
class EditSelectedRowAction implements ActionListener {

	final WorkExperiencePanel panel;
	final JTable table;

	EditSelectedRowAction(WorkExperiencePanel panel, JTable table) {
		this.panel = panel;
		this.table = table;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		int[] selectedRows = table.getSelectedRows();
		if (selectedRows.length != 1) {
			// No single row selected, nothing to edit
			return;
		}
		DataboxZeile selectedRow = panel.tableModel.getObjNachIndex(selectedRows[0]);
		new ExperienceDialog(panel.controller, selectedRow, new EditSelectedRowCallback(this), WorkExperiencePanel.tableId, WorkExperiencePanel.title).setVisible(true);
	}
}

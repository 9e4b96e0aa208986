/*
 * Opens an ExperienceDialog with no row when the add action fires, handing it an AddRowCallback
 * built from this listener so it can reach the panel and table.
 */
package alberix.experience;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class AddRowListener implements ActionListener {

	final ExperiencePanel panel;
	final JTable table;

	AddRowListener(ExperiencePanel panel, JTable table) {
		this.panel=panel;
		this.table=table;
	}

    @Override
    public void actionPerformed(final ActionEvent e) {
        new ExperienceDialog(panel.controller, null, new AddRowCallback(this), ExperiencePanel.tableId, ExperiencePanel.title).setVisible(true);
    }
}

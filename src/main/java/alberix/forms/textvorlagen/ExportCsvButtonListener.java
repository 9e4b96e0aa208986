/*
 * Forwards each click on the panel's export button to EntryListPanel.exportCsv, passing the event
 * through unchanged and keeping no state beyond the panel.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportCsvButtonListener implements ActionListener {
    final EntryListPanel panel;

    ExportCsvButtonListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.exportCsv(event);
    }
}

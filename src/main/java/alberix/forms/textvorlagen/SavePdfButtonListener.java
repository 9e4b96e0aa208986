/*
 * Forwards every action event to the saveAsPdf method of the EntryListPanel given at construction,
 * passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfButtonListener implements ActionListener {
    final EntryListPanel panel;

    SavePdfButtonListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.saveAsPdf(event);
    }
}

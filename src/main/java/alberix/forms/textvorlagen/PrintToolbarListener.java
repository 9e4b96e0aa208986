/*
 * Forwards every action event to the printTable method of the EntryListPanel given at
 * construction, passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintToolbarListener implements ActionListener {
    final EntryListPanel panel;

    PrintToolbarListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.printTable(event);
    }
}

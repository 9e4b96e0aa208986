/*
 * On every list selection event, calls the ContactPanel's showSelectedDetails; the event itself is
 * not examined or passed on.
 */
package alberix.company;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeHandler implements ListSelectionListener {
    final ContactPanel panel;

    SelectionChangeHandler(ContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        panel.showSelectedDetails();
    }
}

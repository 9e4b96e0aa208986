/*
 * Receives list selection changes while holding its EntryListPanel; valueChanged has an empty
 * body, so events bring no action.
 */
package alberix.forms.textvorlagen;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {
    final EntryListPanel panel;

    SelectionChangeListener(EntryListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
    }
}

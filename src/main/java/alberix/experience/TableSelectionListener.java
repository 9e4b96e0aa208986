package alberix.experience;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {

    final TrainingPanel panel;

    TableSelectionListener(final TrainingPanel panel_) {
        this.panel = panel_;
    }

    public void valueChanged(final ListSelectionEvent e) {
        panel.updateDetails();
    }
}

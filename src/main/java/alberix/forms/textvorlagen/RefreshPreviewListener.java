/*
 * Forwards every action event to the onRefreshPreviewClick method of the LetterPanel given at
 * construction, passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshPreviewListener implements ActionListener {
    final LetterPanel panel;

    RefreshPreviewListener(LetterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onRefreshPreviewClick(event);
    }
}

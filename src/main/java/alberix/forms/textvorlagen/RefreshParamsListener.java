/*
 * Forwards every action event to the onRefreshParamsClick method of the LetterPanel given at
 * construction, passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshParamsListener implements ActionListener {
    final LetterPanel panel;

    RefreshParamsListener(LetterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onRefreshParamsClick(event);
    }
}

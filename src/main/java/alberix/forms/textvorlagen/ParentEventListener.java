/*
 * Forwards every action event to the onAnredeConfigClick method of the LetterPanel given at
 * construction, passing the event along unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParentEventListener implements ActionListener {
    final LetterPanel panel;

    ParentEventListener(LetterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onAnredeConfigClick(event);
    }
}

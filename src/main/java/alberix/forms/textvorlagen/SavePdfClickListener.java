/*
 * Forwards each action event it receives to onSavePdfClick on the LetterPanel given at
 * construction, passing the event through unchanged.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfClickListener implements ActionListener {
    final LetterPanel panel;

    SavePdfClickListener(LetterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onSavePdfClick(event);
    }
}

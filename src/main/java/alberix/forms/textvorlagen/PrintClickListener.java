/*
 * Forwards each action event it receives to onPrintClick on the LetterPanel given at construction,
 * adding no logic of its own.
 */
package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintClickListener implements ActionListener {
    final LetterPanel panel;

    PrintClickListener(LetterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onPrintClick(event);
    }
}

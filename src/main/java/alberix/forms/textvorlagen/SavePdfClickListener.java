package alberix.forms.textvorlagen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParentSecondAccessListener implements ActionListener {
    final LetterPanel panel;

    ParentSecondAccessListener(LetterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.onSavePdfClick(event);
    }
}

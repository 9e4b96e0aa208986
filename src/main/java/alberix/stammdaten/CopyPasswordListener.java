package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyPasswordListener implements ActionListener {

    final StammdatenDialog dialog;

    CopyPasswordListener(StammdatenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.copyPassword(e);
    }

}

package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyLoginListener implements ActionListener {

    final StammdatenDialog dialog;

    CopyLoginListener(StammdatenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.copyLogin(e);
    }

}

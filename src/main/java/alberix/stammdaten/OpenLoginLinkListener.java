package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenLoginLinkListener implements ActionListener {

    final StammdatenDialog dialog;

    OpenLoginLinkListener(StammdatenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.openLoginLink(e);
    }

}

package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWebsiteListener implements ActionListener {

    final StammdatenDialog dialog;

    OpenWebsiteListener(StammdatenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.openWebsite(e);
    }

}

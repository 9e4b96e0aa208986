package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

    final StammdatenDialog dialog;

    CancelListener(StammdatenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onCancel(e);
    }

}

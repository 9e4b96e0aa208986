package alberix.stammdaten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {

    final StammdatenDialog dialog;

    SaveListener(StammdatenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.onSave(e);
    }

}

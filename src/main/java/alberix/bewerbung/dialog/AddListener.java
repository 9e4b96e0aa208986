package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class AddListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    AddListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.openNewEntryDialog();
    }
}

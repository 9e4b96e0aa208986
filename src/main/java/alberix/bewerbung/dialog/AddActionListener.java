package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class AddActionListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    AddActionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onAdd(evt);
    }
}

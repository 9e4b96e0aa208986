package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class EditActionListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    EditActionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onEdit(evt);
    }
}

package alberix.bewerbung.dialog;

import java.awt.event.ActionEvent;

class DeleteActionListener implements java.awt.event.ActionListener {
    private final TabellePanel panel;

    DeleteActionListener(TabellePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onDelete(evt);
    }
}
